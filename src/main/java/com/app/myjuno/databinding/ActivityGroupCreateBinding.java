/*
 * Exposes the views of the activity_group_create layout as public final fields and offers static
 * factories that inflate the layout or wrap an existing hierarchy. The inflate overloads route to
 * inflateInternal with R.layout.activity_group_create, and the component-free versions use
 * DataBindingUtil's default. Alongside plain views it holds a nested toolbar binding, which
 * ActivityGroupCreateBindingImpl keeps in step with this one.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;
import com.vanniktech.emoji.EmojiEditText;

public abstract class ActivityGroupCreateBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText etGroupName;

  @NonNull
  public final EqualCircleImageView icTakepicture;

  @NonNull
  public final RelativeLayout rlCaptuer;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RecyclerView rvUserListing;

  @NonNull
  public final ToggleButton toggleGroup;

  /**
   * Holds a child binding for the included toolbar, not a view. Its pending state counts toward
   * this binding's pending state.
   */
  @NonNull
  public final ToolbarBinding toolbarCreateGroup;

  @NonNull
  public final AppCompatTextView tvCreateGroup;

  @NonNull
  public final AppCompatTextView tvPeopleInGroup;

  /**
   * ActivityGroupCreateBindingImpl passes 1 as _localFieldCount, which is the slot it uses to
   * observe the toolbar. The arguments must match this order.
   */
  protected ActivityGroupCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText etGroupName, EqualCircleImageView icTakepicture, RelativeLayout rlCaptuer,
      RelativeLayout rlImage, RecyclerView rvUserListing, ToggleButton toggleGroup,
      ToolbarBinding toolbarCreateGroup, AppCompatTextView tvCreateGroup,
      AppCompatTextView tvPeopleInGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.icTakepicture = icTakepicture;
    this.rlCaptuer = rlCaptuer;
    this.rlImage = rlImage;
    this.rvUserListing = rvUserListing;
    this.toggleGroup = toggleGroup;
    this.toolbarCreateGroup = toolbarCreateGroup;
    this.tvCreateGroup = tvCreateGroup;
    this.tvPeopleInGroup = tvPeopleInGroup;
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view becomes a child of root. Otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_group_create and returns the binding built for it.
    return ViewDataBinding.<ActivityGroupCreateBinding>inflateInternal(inflater, R.layout.activity_group_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller decides where it is placed.
    return ViewDataBinding.<ActivityGroupCreateBinding>inflateInternal(inflater, R.layout.activity_group_create, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_group_create layout.
   */
  public static ActivityGroupCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the base bind to this type.
    return (ActivityGroupCreateBinding)bind(component, view, R.layout.activity_group_create);
  }
}
