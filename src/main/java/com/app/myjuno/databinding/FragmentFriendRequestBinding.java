/*
 * Declares typed handles for the fragment_friend_request layout: a RecyclerView, an
 * AppCompatTextView and a nested ToolbarBinding for an included toolbar. Static inflate and bind
 * overloads that take no component forward with DataBindingUtil's default component to the
 * deprecated overloads. Those hand R.layout.fragment_friend_request to ViewDataBinding's
 * inflateInternal or bind. A subclass resolves the views and the nested binding and passes them
 * through the protected constructor.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class FragmentFriendRequestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvListing;

  /**
   * The toolbar is exposed as its own binding, not a view, so its views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbarFriendRequest;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  protected FragmentFriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvListing, ToolbarBinding toolbarFriendRequest, AppCompatTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvListing = rvListing;
    this.toolbarFriendRequest = toolbarFriendRequest;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also produces the included toolbar's binding, stored in
    // toolbarFriendRequest.
    return ViewDataBinding.<FragmentFriendRequestBinding>inflateInternal(inflater, R.layout.fragment_friend_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<FragmentFriendRequestBinding>inflateInternal(inflater, R.layout.fragment_friend_request, null, false, component);
  }

  @NonNull
  public static FragmentFriendRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for R.layout.fragment_friend_request being this type.
    return (FragmentFriendRequestBinding)bind(component, view, R.layout.fragment_friend_request);
  }
}
