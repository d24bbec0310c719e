/*
 * Typed access to the views of the change-password layout, with one final field per view that has
 * an id, filled once by the constructor. The constructor is protected, so callers get instances
 * from the static inflate and bind methods. All of these end in ViewDataBinding with
 * R.layout.activity_change_password. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final TextInputLayout inputLayoutCopassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutOldPassword;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final NestedScrollView svManageGroup;

  /**
   * Binding of the included toolbar layout; the toolbar's own views are reached through this
   * nested object.
   */
  @NonNull
  public final ToolbarBinding toolbarRegisterDevice;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etConfirmPassword, AppCompatEditText etNewPassword,
      AppCompatEditText etOldPassword, TextInputLayout inputLayoutCopassword,
      TextInputLayout inputLayoutNewPassword, TextInputLayout inputLayoutOldPassword,
      LinearLayout llLogin, NestedScrollView svManageGroup, ToolbarBinding toolbarRegisterDevice,
      AppCompatTextView tvChangePassword) {
    // _localFieldCount is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.inputLayoutCopassword = inputLayoutCopassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutOldPassword = inputLayoutOldPassword;
    this.llLogin = llLogin;
    this.svManageGroup = svManageGroup;
    this.toolbarRegisterDevice = toolbarRegisterDevice;
    this.tvChangePassword = tvChangePassword;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root as well as returning its binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_change_password and returns the binding created for it.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes it came from
    // activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
