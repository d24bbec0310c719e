/*
 * Declares typed view fields for the group member row (two circular images, a remove icon and a
 * name label) and the static ways to obtain them. The inflate overloads end in inflateInternal
 * with R.layout.row_group_member, and the bind overloads end in ViewDataBinding.bind with that id.
 * Either way, the concrete binding the library maps to the layout is returned, cast to this type.
 * A subclass supplies the four views in constructor order.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

public abstract class RowGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final EqualCircleImageView ivUser;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView labels in the other rows.
   */
  @NonNull
  public final TextView tvUserName;

  protected RowGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivFlag, ImageView ivRemove, EqualCircleImageView ivUser,
      TextView tvUserName) {
    // Passes the component, the root and the observable count up before the four fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivRemove = ivRemove;
    this.ivUser = ivUser;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the row is
    // also added to it.
    return ViewDataBinding.<RowGroupMemberBinding>inflateInternal(inflater, R.layout.row_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no container layout parameters are applied at inflation.
    return ViewDataBinding.<RowGroupMemberBinding>inflateInternal(inflater, R.layout.row_group_member, null, false, component);
  }

  @NonNull
  public static RowGroupMemberBinding bind(@NonNull View view) {
    // Wraps an already inflated member row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by row_group_member, so the view must be that layout's root.
    return (RowGroupMemberBinding)bind(component, view, R.layout.row_group_member);
  }
}
