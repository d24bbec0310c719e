/*
 * Holds typed references to the three views of the row_likes_listing layout: a circular user
 * image, a user name text view and the linear layout that holds them. Every static factory ends in
 * one of two ViewDataBinding entry points. inflateInternal creates a new view tree, and bind
 * attaches to an existing one; both return the binding object registered for this layout id.
 * Overloads without a component argument pass DataBindingUtil's default component.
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

import jack.advancedwidgets.AdvancedTextView;

/**
 * Abstract so callers depend only on the view fields; the object handed back at runtime is the
 * subclass created for this layout, such as RowLikesListingBindingImpl.
 */
public abstract class RowLikesListingBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivUser;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AdvancedTextView tvUserName;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments arrive already located in the inflated tree and are stored unchanged.
   */
  protected RowLikesListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivUser, LinearLayout llMainHolder, AdvancedTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.llMainHolder = llMainHolder;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowLikesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowLikesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLikesListingBinding>inflateInternal(inflater, R.layout.row_likes_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowLikesListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached anywhere and gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowLikesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLikesListingBinding>inflateInternal(inflater, R.layout.row_likes_listing, null, false, component);
  }

  @NonNull
  public static RowLikesListingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated row_likes_listing layout, otherwise no binding of
    // this type can be produced for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowLikesListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding returned for R.layout.row_likes_listing is a subclass of
    // this type.
    return (RowLikesListingBinding)bind(component, view, R.layout.row_likes_listing);
  }
}
