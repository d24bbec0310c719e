/*
 * Declares the wallet screen's three view fields (tab strip, included toolbar binding and view
 * pager) plus static inflate and bind entry points for R.layout.fragment_wallet. Overloads without
 * a component pass DataBindingUtil's default component and delegate to the Object-typed variants,
 * which call inflateInternal or bind with the layout id.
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

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsWallet;

  /**
   * A child binding rather than a view; its own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarWallet;

  @NonNull
  public final ViewPager viewpagerWallet;

  /**
   * Arguments are stored as given; the subclass chooses which mapped view fills each field.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabsWallet, ToolbarBinding toolbarWallet, ViewPager viewpagerWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsWallet = tabsWallet;
    this.toolbarWallet = toolbarWallet;
    this.viewpagerWallet = viewpagerWallet;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the attach flag has no effect and no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of fragment_wallet.
    return (FragmentWalletBinding) bind(bindingComponent, view, R.layout.fragment_wallet);
  }
}
