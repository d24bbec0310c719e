/*
 * Declares typed view fields for the friends listing row, along with the static factories that
 * create or attach them. Each inflate overload ends in inflateInternal with
 * R.layout.row_friends_listing, and each bind overload ends in ViewDataBinding.bind with the same
 * id. The result is the concrete binding registered for that layout, cast to this type. A subclass
 * supplies the six views in the constructor's parameter order, and each field is final and set
 * only there.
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
import com.app.myjuno.view.EqualCircleImageView;

public abstract class RowFriendsListingBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivUser;

  /**
   * Receives the row's root layout, which a subclass may pass here instead of storing it
   * separately.
   */
  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvUserName;

  protected RowFriendsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivFlag, EqualCircleImageView ivUser, LinearLayout llMainHolder,
      AppCompatTextView tvMessage, AppCompatTextView tvRemove, AppCompatTextView tvUserName) {
    // Hands the component, the root and the observable count to the base class before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivUser = ivUser;
    this.llMainHolder = llMainHolder;
    this.tvMessage = tvMessage;
    this.tvRemove = tvRemove;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowFriendsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFriendsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A row is normally inflated with its RecyclerView as root and attachToRoot false, so it gets
    // the parent's layout parameters without being added to it.
    return ViewDataBinding.<RowFriendsListingBinding>inflateInternal(inflater, R.layout.row_friends_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowFriendsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout parameters come from the layout itself only
    // once it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFriendsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the only combination that is valid without a container.
    return ViewDataBinding.<RowFriendsListingBinding>inflateInternal(inflater, R.layout.row_friends_listing, null, false, component);
  }

  @NonNull
  public static RowFriendsListingBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFriendsListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_friends_listing layout, because the lookup is
    // keyed by that id.
    return (RowFriendsListingBinding)bind(component, view, R.layout.row_friends_listing);
  }
}
