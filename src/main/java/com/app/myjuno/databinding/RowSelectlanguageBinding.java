/*
 * Holds typed references to the row_selectlanguage layout: an outer linear layout, an inner flag
 * layout and two circular images for a first and second language. Every static factory ends in one
 * of two ViewDataBinding entry points. inflateInternal creates a new view tree, and bind attaches
 * to an existing one; both return the binding registered for this layout id. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

/**
 * Abstract so callers depend only on the four view fields; the runtime object is a subclass such
 * as RowSelectlanguageBindingImpl.
 */
public abstract class RowSelectlanguageBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivMyFirstLanguage;

  @NonNull
  public final EqualCircleImageView ivSecondLanguage;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The views arrive already located in the inflated tree. Subclasses must pass them in this
   * parameter order, which differs from the order in which they are found.
   */
  protected RowSelectlanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivMyFirstLanguage, EqualCircleImageView ivSecondLanguage,
      LinearLayout llFlag, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyFirstLanguage = ivMyFirstLanguage;
    this.ivSecondLanguage = ivSecondLanguage;
    this.llFlag = llFlag;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static RowSelectlanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowSelectlanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectlanguageBinding>inflateInternal(inflater, R.layout.row_selectlanguage, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectlanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowSelectlanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectlanguageBinding>inflateInternal(inflater, R.layout.row_selectlanguage, null, false, component);
  }

  @NonNull
  public static RowSelectlanguageBinding bind(@NonNull View view) {
    // view must be the root of an inflated row_selectlanguage layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowSelectlanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding registered for R.layout.row_selectlanguage extending this
    // type.
    return (RowSelectlanguageBinding)bind(component, view, R.layout.row_selectlanguage);
  }
}
