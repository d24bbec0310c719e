/*
 * Declares typed view fields for the group list row and the static factories that produce them.
 * The layout groups a group image and name, three member thumbnails, a count area and an edit
 * icon. Every inflate overload funnels into inflateInternal with R.layout.row_group_list, and
 * every bind overload funnels into ViewDataBinding.bind with that id. In both cases the concrete
 * binding the library maps to that layout is returned, cast to this type. A subclass passes the
 * nine views in constructor order, and each final field is set once there.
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

public abstract class RowGroupListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditGroup;

  @NonNull
  public final EqualCircleImageView ivFirstUser;

  @NonNull
  public final EqualCircleImageView ivGroupImage;

  @NonNull
  public final EqualCircleImageView ivSecondUser;

  @NonNull
  public final EqualCircleImageView ivThirdUser;

  /**
   * A container separate from tvUserCount, so the count area can be handled as one view.
   */
  @NonNull
  public final LinearLayout llCount;

  /**
   * Receives the row's root layout, which a subclass may pass here in place of a separate root
   * field.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvUserCount;

  protected RowGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditGroup, EqualCircleImageView ivFirstUser, EqualCircleImageView ivGroupImage,
      EqualCircleImageView ivSecondUser, EqualCircleImageView ivThirdUser, LinearLayout llCount,
      LinearLayout mainLayout, AppCompatTextView tvGroupName, AppCompatTextView tvUserCount) {
    // Forwards the component, root and observable count to the base class before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditGroup = ivEditGroup;
    this.ivFirstUser = ivFirstUser;
    this.ivGroupImage = ivGroupImage;
    this.ivSecondUser = ivSecondUser;
    this.ivThirdUser = ivThirdUser;
    this.llCount = llCount;
    this.mainLayout = mainLayout;
    this.tvGroupName = tvGroupName;
    this.tvUserCount = tvUserCount;
  }

  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row takes layout parameters from root but is not added, which is
    // how list adapters expect rows.
    return ViewDataBinding.<RowGroupListBinding>inflateInternal(inflater, R.layout.row_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless path, the same as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root receives no parent layout parameters here.
    return ViewDataBinding.<RowGroupListBinding>inflateInternal(inflater, R.layout.row_group_list, null, false, component);
  }

  @NonNull
  public static RowGroupListBinding bind(@NonNull View view) {
    // Wraps a row view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by row_group_list, so the view must be the root of that layout for the
    // cast to hold.
    return (RowGroupListBinding)bind(component, view, R.layout.row_group_list);
  }
}
