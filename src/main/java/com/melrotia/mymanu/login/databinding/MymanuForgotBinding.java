/*
 * Exposes the four views of the mymanu_forgot layout (an email input, two image views and a text
 * view) as typed fields. Its static factories either inflate the layout or bind a view already
 * inflated from it. All factories pass the mymanu_forgot layout id to ViewDataBinding and use the
 * default binding component unless one is given. The generated subclass does the view lookup, and
 * the constructor stores each reference once.
 */
package com.melrotia.mymanu.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melrotia.mymanu.login.R;

public abstract class MymanuForgotBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final AppCompatTextView tvBackToLogin;

  @NonNull
  public final ImageView tvForgotPassword;

  @NonNull
  public final ImageView tvSignIn;

  protected MymanuForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEmail, AppCompatTextView tvBackToLogin, ImageView tvForgotPassword,
      ImageView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.tvBackToLogin = tvBackToLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignIn = tvSignIn;
  }

  /**
   * The deprecated overloads take an explicit component; this version supplies the default
   * component itself.
   */
  @NonNull
  public static MymanuForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymanuForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MymanuForgotBinding>inflateInternal(inflater, R.layout.mymanu_forgot, root, attachToRoot, component);
  }

  @NonNull
  public static MymanuForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymanuForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MymanuForgotBinding>inflateInternal(inflater, R.layout.mymanu_forgot, null, false, component);
  }

  public static MymanuForgotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind picks the binding class by layout id, so this cast holds only for a view inflated from
   * mymanu_forgot.
   */
  @Deprecated
  public static MymanuForgotBinding bind(@NonNull View view, @Nullable Object component) {
    return (MymanuForgotBinding)bind(component, view, R.layout.mymanu_forgot);
  }
}
