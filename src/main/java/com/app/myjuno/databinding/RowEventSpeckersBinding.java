/*
 * Exposes the three views of the row_event_speckers layout together with the factories that create
 * its binding. inflate builds a new view tree from the layout, and bind wraps one that already
 * exists. The component-free overloads read DataBindingUtil's default component and forward to the
 * deprecated Object-typed forms, which do the work.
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

public abstract class RowEventSpeckersBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivEventSpeckers;

  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final LinearLayout llMainHolder;

  /**
   * Parameters come in alphabetical field order; the subclass must keep that order when casting
   * its slots.
   */
  protected RowEventSpeckersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivEventSpeckers, EqualCircleImageView ivFlag,
      LinearLayout llMainHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEventSpeckers = ivEventSpeckers;
    this.ivFlag = ivFlag;
    this.llMainHolder = llMainHolder;
  }

  @NonNull
  public static RowEventSpeckersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree under root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowEventSpeckersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowEventSpeckersBinding>inflateInternal(inflater, R.layout.row_event_speckers, root, attachToRoot, component);
  }

  @NonNull
  public static RowEventSpeckersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowEventSpeckersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowEventSpeckersBinding>inflateInternal(inflater, R.layout.row_event_speckers, null, false, component);
  }

  public static RowEventSpeckersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static RowEventSpeckersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from row_event_speckers; the layout id picks the binding class that
    // is cast here.
    return (RowEventSpeckersBinding)bind(component, view, R.layout.row_event_speckers);
  }
}
