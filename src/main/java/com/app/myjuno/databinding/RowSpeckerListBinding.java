/*
 * Gives typed access to three views of the row_specker_list layout (two EqualCircleImageView
 * images and the LinearLayout that holds them), so callers can reach them without findViewById.
 * The static inflate methods create the layout and its binding together, and bind wraps a view
 * tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, and those hand the layout
 * id to ViewDataBinding. A concrete subclass fills the final fields through the protected
 * constructor.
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

public abstract class RowSpeckerListBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivSpeckers;

  @NonNull
  public final LinearLayout llMainHolder;

  /**
   * The view references are stored once and never change, because the fields are final.
   * _localFieldCount is how many observable fields the binding watches.
   */
  protected RowSpeckerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivFlag, EqualCircleImageView ivSpeckers, LinearLayout llMainHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivSpeckers = ivSpeckers;
    this.llMainHolder = llMainHolder;
  }

  @NonNull
  public static RowSpeckerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row, as a
    // list adapter needs. With true, the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowSpeckerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSpeckerListBinding>inflateInternal(inflater, R.layout.row_specker_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowSpeckerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the layout_ attributes on the root element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowSpeckerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSpeckerListBinding>inflateInternal(inflater, R.layout.row_specker_list, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from row_specker_list, because the lookup below is
   * keyed by that layout id.
   */
  public static RowSpeckerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use {@link #bind(View)}
   * with default BindingComponent.
   */
  @Deprecated
  public static RowSpeckerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result comes back as the general ViewDataBinding type and is cast to this class.
    return (RowSpeckerListBinding)bind(component, view, R.layout.row_specker_list);
  }
}
