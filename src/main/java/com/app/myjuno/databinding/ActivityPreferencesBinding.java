/*
 * Exposes the views of the activity_preferences layout as typed fields and offers static factories
 * that inflate or bind that layout through the data binding library. Every inflate and bind
 * overload ends in a ViewDataBinding helper keyed by R.layout.activity_preferences. The overloads
 * without a component argument fill in DataBindingUtil's default component. The toolbar field is a
 * nested binding for an included layout rather than a plain view.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ActivityPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout logOut;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Protected, so only a subclass can create it. The subclass passes the view references it has
   * located, and each field is assigned once here and stays fixed for the life of the binding.
   */
  protected ActivityPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout about, LinearLayout logOut, AppCompatTextView logoutText, LinearLayout menu,
      LinearLayout support, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.logOut = logOut;
    this.logoutText = logoutText;
    this.menu = menu;
    this.support = support;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root at most supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, null, false, component);
  }

  public static ActivityPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_preferences layout.
    return (ActivityPreferencesBinding)bind(component, view, R.layout.activity_preferences);
  }
}
