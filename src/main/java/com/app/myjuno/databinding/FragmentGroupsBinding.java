/*
 * Declares typed handles for the fragment_groups layout: two ImageViews, a RecyclerView and two
 * AppCompatTextViews. The static inflate and bind overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those hand
 * R.layout.fragment_groups to ViewDataBinding's inflateInternal or bind. The protected constructor
 * stores the five views in final fields, so a binding keeps the same view objects for its whole
 * life.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class FragmentGroupsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScanBarcode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView rvGroupListing;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * Parameter order decides which resolved view ends up in which field; a subclass must pass them
   * in this order.
   */
  protected FragmentGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScanBarcode, ImageView logo, RecyclerView rvGroupListing,
      AppCompatTextView tvFilter, AppCompatTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanBarcode = ivScanBarcode;
    this.logo = logo;
    this.rvGroupListing = rvGroupListing;
    this.tvFilter = tvFilter;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentGroupsBinding>inflateInternal(inflater, R.layout.fragment_groups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentGroupsBinding>inflateInternal(inflater, R.layout.fragment_groups, null, false, component);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for fragment_groups is a FragmentGroupsBinding.
    return (FragmentGroupsBinding)bind(component, view, R.layout.fragment_groups);
  }
}
