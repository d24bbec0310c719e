/*
 * Gives typed, non-null access to the fourteen named views of the mymanu_login layout: two text
 * inputs, six image views, one linear layout and five text views. Its static factories either
 * inflate the layout or attach to a view already inflated from it. Every path passes the
 * mymanu_login layout id to ViewDataBinding, with the default component unless one is supplied.
 * The generated subclass finds the views and hands them to the protected constructor, which stores
 * each one in a final field.
 */
package com.melrotia.mymanu.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melrotia.mymanu.login.R;

public abstract class MymanuLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgGooglePlus;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final AppCompatTextView tvClickHere;

  @NonNull
  public final ImageView tvFacebooklogin;

  @NonNull
  public final AppCompatTextView tvForgotPasswordLogin;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final ImageView tvSignUp;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final ImageView tvlogin;

  @NonNull
  public final AppCompatTextView txtGuestUser;

  /**
   * Parameters are listed alphabetically by field name, so the subclass must pass each cast slot
   * in exactly this order. Swapping two ImageView or two text view arguments would still compile
   * but would put views into the wrong fields.
   */
  protected MymanuLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEmail, TextInputEditText etPassword, ImageView imgFacebook,
      ImageView imgGooglePlus, ImageView imgTwitter, LinearLayout llLogin,
      AppCompatTextView tvClickHere, ImageView tvFacebooklogin,
      AppCompatTextView tvForgotPasswordLogin, AppCompatTextView tvPrivacy, ImageView tvSignUp,
      AppCompatTextView tvTerms, ImageView tvlogin, AppCompatTextView txtGuestUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imgFacebook = imgFacebook;
    this.imgGooglePlus = imgGooglePlus;
    this.imgTwitter = imgTwitter;
    this.llLogin = llLogin;
    this.tvClickHere = tvClickHere;
    this.tvFacebooklogin = tvFacebooklogin;
    this.tvForgotPasswordLogin = tvForgotPasswordLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvSignUp = tvSignUp;
    this.tvTerms = tvTerms;
    this.tvlogin = tvlogin;
    this.txtGuestUser = txtGuestUser;
  }

  /**
   * Passing a parent with attachToRoot true adds the inflated view to it, and the binding is
   * returned either way.
   */
  @NonNull
  public static MymanuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymanuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MymanuLoginBinding>inflateInternal(inflater, R.layout.mymanu_login, root, attachToRoot, component);
  }

  @NonNull
  public static MymanuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MymanuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MymanuLoginBinding>inflateInternal(inflater, R.layout.mymanu_login, null, false, component);
  }

  public static MymanuLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind picks the binding class by layout id, so this cast holds only for a view inflated from
   * mymanu_login.
   */
  @Deprecated
  public static MymanuLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (MymanuLoginBinding)bind(component, view, R.layout.mymanu_login);
  }
}
