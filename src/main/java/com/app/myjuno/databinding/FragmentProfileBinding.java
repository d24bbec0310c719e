/*
 * Declares typed view fields for the profile fragment layout, together with the static entry
 * points that produce them. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_profile, and every bind overload ends in ViewDataBinding.bind with that same
 * id. The object returned is therefore the concrete binding the data binding library maps to that
 * layout, cast to this type. A subclass passes in the views it found, in this constructor's
 * parameter order, and each field is final and set only there.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EqualCircleImageView ivEditProfile;

  @NonNull
  public final ImageView ivProfile;

  /**
   * The toolbar is held as its own binding object rather than as a view, so its child views are
   * reached through profileToolbar.
   */
  @NonNull
  public final ToolbarBinding profileToolbar;

  @NonNull
  public final TabLayout tabsProfile;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final ViewPager viewpagerProfile;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, EqualCircleImageView ivEditProfile, ImageView ivProfile,
      ToolbarBinding profileToolbar, TabLayout tabsProfile, AppCompatTextView tvUserEmail,
      AppCompatTextView tvUsername, ViewPager viewpagerProfile) {
    // The local field count tells the base class how many observable objects a subclass may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivEditProfile = ivEditProfile;
    this.ivProfile = ivProfile;
    this.profileToolbar = profileToolbar;
    this.tabsProfile = tabsProfile;
    this.tvUserEmail = tvUserEmail;
    this.tvUsername = tvUsername;
    this.viewpagerProfile = viewpagerProfile;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has installed one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the parentless path, so the result is the same as calling inflate with a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the same default component as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_profile hierarchy, because the lookup is keyed by
    // that layout id before the cast.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
