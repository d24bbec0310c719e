/*
 * Declares the typed view fields of the activity_change_email data-binding layout and the static
 * factories that produce them. The concrete instance comes from the implementation class generated
 * for that layout, reached through ViewDataBinding's inflate and bind helpers. Every factory ends
 * in inflateInternal or bind with R.layout.activity_change_email, so that layout id is the only
 * link between this type and its implementation.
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
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final NestedScrollView svManageGroup;

  /**
   * Holds the binding of an included layout rather than a view, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarRegisterDevice;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * Protected so only the implementation builds it, passing views it has already found in the
   * inflated tree; _localFieldCount tells the base class how many observed child objects it
   * tracks.
   */
  protected ActivityChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etEmail, TextInputLayout inputLayoutEmail, LinearLayout llLogin,
      NestedScrollView svManageGroup, ToolbarBinding toolbarRegisterDevice,
      AppCompatTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.llLogin = llLogin;
    this.svManageGroup = svManageGroup;
    this.toolbarRegisterDevice = toolbarRegisterDevice;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(), so the
    // deprecated ones are needed only to supply a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, as the one-argument inflate expects.
    return ViewDataBinding.<ActivityChangeEmailBinding>inflateInternal(inflater, R.layout.activity_change_email, null, false, component);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_change_email, since bind looks up the
    // implementation registered for that layout id.
    return (ActivityChangeEmailBinding)bind(component, view, R.layout.activity_change_email);
  }
}
