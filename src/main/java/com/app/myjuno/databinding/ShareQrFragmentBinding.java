/*
 * Exposes four views of the QR share screen: close, the main container, the QR container and
 * share. Instances come from inflate, which builds the tree, or from bind, which wraps an existing
 * tree. Every overload targets share_qr_fragment and ends in a ViewDataBinding helper.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

/**
 * Declares no bindable variables, so the binding serves only as typed view access.
 */
public abstract class ShareQrFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout close;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout qrContainer;

  @NonNull
  public final FrameLayout share;

  /**
   * Stores each view exactly as passed; all four are non-null references from the subclass.
   */
  protected ShareQrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout close, LinearLayout mainContainer, FrameLayout qrContainer, FrameLayout share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.mainContainer = mainContainer;
    this.qrContainer = qrContainer;
    this.share = share;
  }

  @NonNull
  public static ShareQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only serves as
    // the parent for inflation.
    return ViewDataBinding.<ShareQrFragmentBinding>inflateInternal(inflater, R.layout.share_qr_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShareQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is detached, and the caller has to attach getRoot().
    return ViewDataBinding.<ShareQrFragmentBinding>inflateInternal(inflater, R.layout.share_qr_fragment, null, false, component);
  }

  public static ShareQrFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareQrFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the base bind for share_qr_fragment and casts the result to this type.
    return (ShareQrFragmentBinding)bind(component, view, R.layout.share_qr_fragment);
  }
}
