/*
 * Holds the one ImageView of the activity_qrcode_generator layout and provides static inflate and
 * bind entry points. Each path reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_qrcode_generator. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ActivityQrcodeGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView code;

  /**
   * Called by a subclass with the ImageView it located; code is final and never reassigned.
   */
  protected ActivityQrcodeGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView code) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
  }

  @NonNull
  public static ActivityQrcodeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise it is returned unattached.
    return ViewDataBinding.<ActivityQrcodeGeneratorBinding>inflateInternal(inflater, R.layout.activity_qrcode_generator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned binding's root view is detached and must be added
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeGeneratorBinding>inflateInternal(inflater, R.layout.activity_qrcode_generator, null, false, component);
  }

  public static ActivityQrcodeGeneratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeGeneratorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_qrcode_generator layout.
    return (ActivityQrcodeGeneratorBinding)bind(component, view, R.layout.activity_qrcode_generator);
  }
}
