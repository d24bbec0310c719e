/*
 * Exposes the views of the mymanu_register layout (a terms checkbox and text, four text inputs for
 * name, email, password and confirmation, and several image views) as final fields, and offers
 * static factories that produce an instance. The inflate overloads build the view tree from
 * R.layout.mymanu_register, while bind wraps a view that was already inflated from that layout.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload, which does the work. A concrete subclass supplies the located
 * views through the protected constructor.
 */
package com.melrotia.mymanu.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melrotia.mymanu.login.R;

public abstract class MymanuRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbkTOC;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgFacebookRegister;

  @NonNull
  public final ImageView imgGooglePlusRegister;

  @NonNull
  public final ImageView imgTwitterRegister;

  @NonNull
  public final ImageView tvFacebookloginRegister;

  @NonNull
  public final ImageView tvSignIn;

  @NonNull
  public final ImageView tvSignup;

  @NonNull
  public final AppCompatTextView tvTOC;

  /**
   * Takes views already looked up in the inflated tree and fixes them in final fields, so each
   * reference stays the same for the binding's lifetime; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected MymanuRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbkTOC, TextInputEditText etConfirmPassword, TextInputEditText etEmail,
      TextInputEditText etName, TextInputEditText etPassword, ImageView imgFacebookRegister,
      ImageView imgGooglePlusRegister, ImageView imgTwitterRegister,
      ImageView tvFacebookloginRegister, ImageView tvSignIn, ImageView tvSignup,
      AppCompatTextView tvTOC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbkTOC = cbkTOC;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.imgFacebookRegister = imgFacebookRegister;
    this.imgGooglePlusRegister = imgGooglePlusRegister;
    this.imgTwitterRegister = imgTwitterRegister;
    this.tvFacebookloginRegister = tvFacebookloginRegister;
    this.tvSignIn = tvSignIn;
    this.tvSignup = tvSignup;
    this.tvTOC = tvTOC;
  }

  /**
   * With a non-null root, the root's layout parameters are applied to the layout's top view;
   * attachToRoot true also adds that view to root.
   */
  @NonNull
  public static MymanuRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymanuRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MymanuRegisterBinding>inflateInternal(inflater, R.layout.mymanu_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout's top-level layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static MymanuRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymanuRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MymanuRegisterBinding>inflateInternal(inflater, R.layout.mymanu_register, null, false, component);
  }

  public static MymanuRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.mymanu_register, since that layout id is what the lookup is
   * checked against before the result is cast to this type.
   */
  @Deprecated
  public static MymanuRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (MymanuRegisterBinding)bind(component, view, R.layout.mymanu_register);
  }
}
