/*
 * Holds typed handles to the three views of the rate-app dialog: two AdvancedTextView actions and
 * one CardView. It also offers static ways to create or attach the binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.dialog_rate_app, and every bind overload
 * ends in the library bind for that same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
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

import jack.advancedwidgets.AdvancedTextView;

public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedTextView later;

  @NonNull
  public final CardView menu;

  @NonNull
  public final AdvancedTextView rateNow;

  /**
   * The subclass finds the views and hands them in here; each field is final, so the references
   * stay the same for the life of the binding.
   */
  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedTextView later, CardView menu, AdvancedTextView rateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.menu = menu;
    this.rateNow = rateNow;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here is also the one given in bind, so the two paths always produce a
    // binding for the same layout.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a hierarchy itself.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of a dialog_rate_app tree, and the cast relies
    // on the library returning the binding built for that layout id.
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}
