/*
 * Keeps typed handles to the activity_share_qr layout's back icon, QR image and share text view,
 * with no included bindings. inflate creates these views from the layout and bind wraps views that
 * already exist. Both pass the layout id to ViewDataBinding, whose returned subclass sets the
 * three final fields through the protected constructor.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ActivityShareQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivQRcodeImage;

  @NonNull
  public final AppCompatTextView share;

  /**
   * backIcon and ivQRcodeImage share a type, so swapping these two arguments would compile but
   * bind the wrong image view.
   */
  protected ActivityShareQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView ivQRcodeImage, AppCompatTextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.ivQRcodeImage = ivQRcodeImage;
    this.share = share;
  }

  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true and root is non-null, the tree
    // is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareQrBinding>inflateInternal(inflater, R.layout.activity_share_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareQrBinding>inflateInternal(inflater, R.layout.activity_share_qr, null, false, component);
  }

  @NonNull
  public static ActivityShareQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_qr, because the layout id decides
    // which binding is built.
    return (ActivityShareQrBinding)bind(component, view, R.layout.activity_share_qr);
  }
}
