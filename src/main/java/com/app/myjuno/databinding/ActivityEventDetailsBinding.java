/*
 * Exposes the views of the activity_event_details layout as public final fields and provides
 * factories that inflate the layout or bind an existing view. Every inflate overload resolves to
 * inflateInternal with R.layout.activity_event_details, and the overloads without a component use
 * DataBindingUtil's default. Unlike the creation screens, this layout has no included toolbar, so
 * every field is a plain view.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivEditEvent;

  @NonNull
  public final ImageView ivEventImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvUserListing;

  @NonNull
  public final TabLayout tabsEventDetails;

  @NonNull
  public final OkTextView tvEventAddress;

  @NonNull
  public final OkTextView tvEventDate;

  @NonNull
  public final OkTextView tvEventName;

  @NonNull
  public final OkTextView tvSpeckersLabel;

  @NonNull
  public final ViewPager viewpagerEventDetails;

  /**
   * ActivityEventDetailsBindingImpl passes 0 as _localFieldCount because nothing here is observed.
   * The views must follow this parameter order, with backIcon first and viewpagerEventDetails
   * last.
   */
  protected ActivityEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView ivEditEvent, ImageView ivEventImage, ImageView ivShare,
      RecyclerView rvUserListing, TabLayout tabsEventDetails, OkTextView tvEventAddress,
      OkTextView tvEventDate, OkTextView tvEventName, OkTextView tvSpeckersLabel,
      ViewPager viewpagerEventDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.ivEditEvent = ivEditEvent;
    this.ivEventImage = ivEventImage;
    this.ivShare = ivShare;
    this.rvUserListing = rvUserListing;
    this.tabsEventDetails = tabsEventDetails;
    this.tvEventAddress = tvEventAddress;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvSpeckersLabel = tvSpeckersLabel;
    this.viewpagerEventDetails = viewpagerEventDetails;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only measured against
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(inflater, R.layout.activity_event_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached root view that the caller must attach to a container itself.
    return ViewDataBinding.<ActivityEventDetailsBinding>inflateInternal(inflater, R.layout.activity_event_details, null, false, component);
  }

  /**
   * Binds an already inflated activity_event_details hierarchy instead of inflating a new one.
   */
  public static ActivityEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the base bind returns the general ViewDataBinding type.
    return (ActivityEventDetailsBinding)bind(component, view, R.layout.activity_event_details);
  }
}
