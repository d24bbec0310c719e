/*
 * Binds the chats fragment layout, exposing a TabLayout named tabsProfile and a ViewPager named
 * viewpagerProfile as final fields. The static inflate overloads hand R.layout.fragment_chats to
 * ViewDataBinding.inflateInternal. The bind overloads pass the same id to the library bind.
 * Callers that give no component get DataBindingUtil.getDefaultComponent(), after which the call
 * goes to the overload that takes one.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentChatsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsProfile;

  @NonNull
  public final ViewPager viewpagerProfile;

  /**
   * The subclass passes in both views once it has found them; they are never replaced afterwards.
   */
  protected FragmentChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabsProfile, ViewPager viewpagerProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsProfile = tabsProfile;
    this.viewpagerProfile = viewpagerProfile;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the fragment's tree is added to root. With false, root at most
    // supplies layout params.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created without a parent and left unattached, which leaves the caller to add it.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, null, false, component);
  }

  public static FragmentChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fragment_chats id so the library can build the matching binding. The view must be
    // that layout's root for the cast to hold.
    return (FragmentChatsBinding)bind(component, view, R.layout.fragment_chats);
  }
}
