/*
 * Typed holder for the activity_language layout. It exposes a header, a title, the language list,
 * a confirm button-like text view and the included toolbar's binding, toolbarRegisterDevice.
 * Static factories inflate the layout or attach to an existing root view. Each path ends in
 * ViewDataBinding with R.layout.activity_language, and the runtime chooses the concrete subclass
 * that populates the fields.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * Backed by the view with id confirm_language; the underscore form is the resource id, and this
   * field is its camel-case counterpart.
   */
  @NonNull
  public final AppCompatTextView confirmLanguage;

  @NonNull
  public final RecyclerView rvLanguageListing;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the included toolbar's binding, not a View; its own fields give access to the toolbar's
   * views.
   */
  @NonNull
  public final ToolbarBinding toolbarRegisterDevice;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * Called only by subclasses with the views already located; _localFieldCount sets how many
   * observed fields the base class tracks.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmLanguage, RecyclerView rvLanguageListing, AppCompatTextView title,
      ToolbarBinding toolbarRegisterDevice, AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLanguage = confirmLanguage;
    this.rvLanguageListing = rvLanguageListing;
    this.title = title;
    this.toolbarRegisterDevice = toolbarRegisterDevice;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root during this call.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parented nor attached; the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so bindings made either way share it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_language inflation.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
