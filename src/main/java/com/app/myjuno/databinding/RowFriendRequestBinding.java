/*
 * Gives typed access to the row_friend_request layout, plus the factories for the binding. The
 * layout holds two circle images, accept and reject text views, a name text view and a holder
 * layout. inflate builds a new view tree and bind wraps an existing one. The overloads without a
 * component pass DataBindingUtil's default to the deprecated Object-typed forms, which call
 * inflateInternal or the base bind with R.layout.row_friend_request.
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

public abstract class RowFriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivUser;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvReject;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Views arrive in alphabetical field order. tvAccept, tvReject and tvUserName share one type, so
   * a subclass that misorders them gets no cast error, only wrong fields.
   */
  protected RowFriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivFlag, EqualCircleImageView ivUser, LinearLayout llMainHolder,
      AppCompatTextView tvAccept, AppCompatTextView tvReject, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivUser = ivUser;
    this.llMainHolder = llMainHolder;
    this.tvAccept = tvAccept;
    this.tvReject = tvReject;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false leaves it unattached and uses root only
    // for layout parameters.
    return ViewDataBinding.<RowFriendRequestBinding>inflateInternal(inflater, R.layout.row_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static RowFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters and no attaching.
    return ViewDataBinding.<RowFriendRequestBinding>inflateInternal(inflater, R.layout.row_friend_request, null, false, component);
  }

  public static RowFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static RowFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from row_friend_request.
    return (RowFriendRequestBinding)bind(component, view, R.layout.row_friend_request);
  }
}
