/*
 * Binds the update-app dialog: a CardView named menu and an AppCompatTextView named ok, where the
 * sibling dialogs use an AdvancedTextView for ok. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_update_app, and the bind overloads reach
 * the library bind with the same id. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final CardView menu;

  @NonNull
  public final AppCompatTextView ok;

  /**
   * Both views arrive already resolved from the subclass and are kept as final fields.
   * _localFieldCount is forwarded untouched.
   */
  protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView menu, AppCompatTextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.ok = ok;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is identical to the one in bind, so both entry points always yield a binding
    // for dialog_update_app.
    return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached, so the caller must insert the root
    // itself.
    return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, R.layout.dialog_update_app, null, false, component);
  }

  public static DialogUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_update_app tree, because the cast depends on the
    // library resolving a binding for that id.
    return (DialogUpdateAppBinding)bind(component, view, R.layout.dialog_update_app);
  }
}
