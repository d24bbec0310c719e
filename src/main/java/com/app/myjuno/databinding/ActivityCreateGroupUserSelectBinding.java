/*
 * Declares typed fields for the views of the activity_create_group_user_select layout and static
 * entry points for creating or attaching the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both
 * keyed by the layout id. The overloads without a component argument fill in DataBindingUtil's
 * default component. The concrete instance is ActivityCreateGroupUserSelectBindingImpl, whose
 * constructor supplies the field values.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class ActivityCreateGroupUserSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtUserSearch;

  @NonNull
  public final RecyclerView rvFriendListing;

  @NonNull
  public final RecyclerView rvUserListing;

  /**
   * Binding of the included toolbar layout, kept as a nested binding so its own views and
   * rebinding stay separate from this one.
   */
  @NonNull
  public final ToolbarBinding toolbarUserListing;

  @NonNull
  public final AppCompatTextView tvHeaderMessage;

  @NonNull
  public final AppCompatTextView tvNextStep;

  @NonNull
  public final AppCompatTextView tvNumberOfPeople;

  /**
   * _localFieldCount is how many observed local fields the superclass tracks; the subclass passes
   * 1, for the toolbar binding.
   */
  protected ActivityCreateGroupUserSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtUserSearch, RecyclerView rvFriendListing,
      RecyclerView rvUserListing, ToolbarBinding toolbarUserListing,
      AppCompatTextView tvHeaderMessage, AppCompatTextView tvNextStep,
      AppCompatTextView tvNumberOfPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUserSearch = edtUserSearch;
    this.rvFriendListing = rvFriendListing;
    this.rvUserListing = rvUserListing;
    this.toolbarUserListing = toolbarUserListing;
    this.tvHeaderMessage = tvHeaderMessage;
    this.tvNextStep = tvNextStep;
    this.tvNumberOfPeople = tvNumberOfPeople;
  }

  @NonNull
  public static ActivityCreateGroupUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding mapped to it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ActivityCreateGroupUserSelectBinding>inflateInternal(inflater, R.layout.activity_create_group_user_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityCreateGroupUserSelectBinding>inflateInternal(inflater, R.layout.activity_create_group_user_select, null, false, component);
  }

  public static ActivityCreateGroupUserSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupUserSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding chosen by the layout id; the cast relies on
    // that id mapping to this class.
    return (ActivityCreateGroupUserSelectBinding)bind(component, view, R.layout.activity_create_group_user_select);
  }
}
