/*
 * Gives typed access to five views of the row_speckers_listing layout: two EqualCircleImageView
 * images, a LinearLayout, an AdvancedTextView and a RelativeLayout. Code that uses the binding can
 * change these views directly. The static inflate methods create the layout and its binding
 * together, and bind attaches to a tree that has already been inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, and only those
 * name the layout id. A concrete subclass supplies the views through the protected constructor,
 * and the fields stay fixed after that.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

import jack.advancedwidgets.AdvancedTextView;

public abstract class RowSpeckersListingBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivSpeckers;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AdvancedTextView tvSpeckersName;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * The parameters come in a fixed order, so a subclass must pass each array entry in the matching
   * position. A swapped argument of the same type (ivFlag and ivSpeckers) would compile but point
   * to the wrong view.
   */
  protected RowSpeckersListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivFlag, EqualCircleImageView ivSpeckers, LinearLayout llMainHolder,
      AdvancedTextView tvSpeckersName, RelativeLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivSpeckers = ivSpeckers;
    this.llMainHolder = llMainHolder;
    this.tvSpeckersName = tvSpeckersName;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static RowSpeckersListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, so the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowSpeckersListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSpeckersListingBinding>inflateInternal(inflater, R.layout.row_speckers_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowSpeckersListingBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the layout_ sizes on its root element are not
    // applied against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowSpeckersListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSpeckersListingBinding>inflateInternal(inflater, R.layout.row_speckers_listing, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from row_speckers_listing, because the lookup is
   * keyed by that layout id.
   */
  public static RowSpeckersListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use {@link #bind(View)}
   * with default BindingComponent.
   */
  @Deprecated
  public static RowSpeckersListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by the lookup is cast to this class.
    return (RowSpeckersListingBinding)bind(component, view, R.layout.row_speckers_listing);
  }
}
