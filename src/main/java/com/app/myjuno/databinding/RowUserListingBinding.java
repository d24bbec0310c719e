/*
 * Gives typed access to six views of the row_user_listing layout: a check ImageView, two
 * EqualCircleImageView images, a LinearLayout and two AppCompatTextView labels. The static inflate
 * methods create the layout and its binding in one call, and bind attaches to a tree that already
 * exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and those supply the layout id to ViewDataBinding. A concrete subclass
 * sets the final fields through the protected constructor.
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
import com.app.myjuno.view.EqualCircleImageView;

public abstract class RowUserListingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivUser;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView tvInviteState;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The arguments must follow this order. ivFlag and ivUser share a type, and so do tvInviteState
   * and tvUserName, so a swapped pair would still compile but point to the wrong view.
   */
  protected RowUserListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, EqualCircleImageView ivFlag, EqualCircleImageView ivUser,
      LinearLayout llMainHolder, AppCompatTextView tvInviteState, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivFlag = ivFlag;
    this.ivUser = ivUser;
    this.llMainHolder = llMainHolder;
    this.tvInviteState = tvInviteState;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowUserListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters, and the caller must add the
    // row to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowUserListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserListingBinding>inflateInternal(inflater, R.layout.row_user_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowUserListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUserListingBinding>inflateInternal(inflater, R.layout.row_user_listing, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from row_user_listing, because the lookup is keyed
   * by that layout id.
   */
  public static RowUserListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use {@link #bind(View)}
   * with default BindingComponent.
   */
  @Deprecated
  public static RowUserListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding from the lookup is cast to this class.
    return (RowUserListingBinding)bind(component, view, R.layout.row_user_listing);
  }
}
