/*
 * Gives typed access to the row_features layout, which has three image views, a text view and the
 * holder layout, plus the factories that create the binding. inflate builds a new tree and bind
 * wraps an existing one. The overloads without a component read DataBindingUtil's default and
 * forward to the deprecated Object-typed forms, which call inflateInternal or the base bind with
 * R.layout.row_features.
 */
package com.app.myjuno.databinding;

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

import com.app.myjuno.R;

public abstract class RowFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBasic;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Views come in alphabetical field order (ivBasic, ivBusiness, ivPremium and so on); a subclass
   * passing them otherwise would mix up the three image views.
   */
  protected RowFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBasic, ImageView ivBusiness, ImageView ivPremium, LinearLayout llMainHolder,
      AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBasic = ivBasic;
    this.ivBusiness = ivBusiness;
    this.ivPremium = ivPremium;
    this.llMainHolder = llMainHolder;
    this.txtName = txtName;
  }

  @NonNull
  public static RowFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the tree unattached, with root used only for layout parameters.
    return ViewDataBinding.<RowFeaturesBinding>inflateInternal(inflater, R.layout.row_features, root, attachToRoot, component);
  }

  @NonNull
  public static RowFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated without parent-derived layout parameters.
    return ViewDataBinding.<RowFeaturesBinding>inflateInternal(inflater, R.layout.row_features, null, false, component);
  }

  public static RowFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static RowFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_features; the layout id selects the binding
    // class.
    return (RowFeaturesBinding)bind(component, view, R.layout.row_features);
  }
}
