/*
 * Exposes the six id-bearing views of the row_friend_listing layout, along with the ways to obtain
 * the binding. These are a check image, two circle images, two text views and a holder layout.
 * inflate creates the tree from the layout and bind wraps one already inflated. The component-free
 * overloads take DataBindingUtil's default component and forward to the deprecated Object-typed
 * forms, which end in inflateInternal or the base bind.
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

public abstract class RowFriendListingBinding extends ViewDataBinding {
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
   * Parameters follow the alphabetical field order, and the subclass's casts must match it. ivFlag
   * and ivUser share a type, so swapping them raises no error.
   */
  protected RowFriendListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static RowFriendListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowFriendListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added under root immediately; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<RowFriendListingBinding>inflateInternal(inflater, R.layout.row_friend_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowFriendListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowFriendListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RowFriendListingBinding>inflateInternal(inflater, R.layout.row_friend_listing, null, false, component);
  }

  public static RowFriendListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static RowFriendListingBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from row_friend_listing; the layout id selects the class cast
    // here.
    return (RowFriendListingBinding)bind(component, view, R.layout.row_friend_listing);
  }
}
