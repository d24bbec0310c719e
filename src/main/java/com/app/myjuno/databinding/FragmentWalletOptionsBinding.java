/*
 * Holds four CardView references for the wallet options layout and offers static inflate and bind
 * entry points for R.layout.fragment_wallet_options. The no-component overloads fill in
 * DataBindingUtil's default component and forward to the Object-typed variants. Those call
 * inflateInternal with the layout id, or cast the result of bind. Fields are set once in the
 * constructor from whatever views a concrete subclass maps.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class FragmentWalletOptionsBinding extends ViewDataBinding {
  /**
   * One card per option, each final once constructed.
   */
  @NonNull
  public final CardView receivePaymentsOptions;

  @NonNull
  public final CardView sendPaymentsOptions;

  @NonNull
  public final CardView topUpWalletOptions;

  @NonNull
  public final CardView withdrawFundsOptions;

  /**
   * Stores the four cards in parameter order. All share one type, so swapped arguments would
   * compile and point a field at the wrong card.
   */
  protected FragmentWalletOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView receivePaymentsOptions, CardView sendPaymentsOptions, CardView topUpWalletOptions,
      CardView withdrawFundsOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receivePaymentsOptions = receivePaymentsOptions;
    this.sendPaymentsOptions = sendPaymentsOptions;
    this.topUpWalletOptions = topUpWalletOptions;
    this.withdrawFundsOptions = withdrawFundsOptions;
  }

  @NonNull
  public static FragmentWalletOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWalletOptionsBinding>inflateInternal(inflater, R.layout.fragment_wallet_options, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWalletOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes the attach flag ineffective.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentWalletOptionsBinding>inflateInternal(inflater, R.layout.fragment_wallet_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWalletOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWalletOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only for a view that is the root of fragment_wallet_options.
    return (FragmentWalletOptionsBinding) bind(bindingComponent, view, R.layout.fragment_wallet_options);
  }
}
