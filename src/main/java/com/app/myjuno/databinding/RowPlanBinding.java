/*
 * Holds typed references to the row_plan layout: the outer linear layout and three text views for
 * a label, a name and a price. Every static factory ends in one of two ViewDataBinding entry
 * points. inflateInternal creates a new view tree, and bind attaches to an existing one; both
 * return the binding registered for this layout id. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

/**
 * Abstract so callers use only the view fields; the runtime object is a subclass such as
 * RowPlanBindingImpl.
 */
public abstract class RowPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView txtLblName;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPrice;

  /**
   * Parameters follow field order, not the order in which the views were located, so subclasses
   * must pass each view to its matching parameter.
   */
  protected RowPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainHolder, AppCompatTextView txtLblName, AppCompatTextView txtName,
      AppCompatTextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainHolder = llMainHolder;
    this.txtLblName = txtLblName;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public static RowPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPlanBinding>inflateInternal(inflater, R.layout.row_plan, root, attachToRoot, component);
  }

  @NonNull
  public static RowPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPlanBinding>inflateInternal(inflater, R.layout.row_plan, null, false, component);
  }

  @NonNull
  public static RowPlanBinding bind(@NonNull View view) {
    // view must be the root of an inflated row_plan layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.row_plan being a subclass of this
    // type.
    return (RowPlanBinding)bind(component, view, R.layout.row_plan);
  }
}
