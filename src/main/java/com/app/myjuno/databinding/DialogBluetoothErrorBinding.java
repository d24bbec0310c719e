/*
 * Declares the data-binding type for the dialog_bluetooth_error layout, exposing its CardView menu
 * and AdvancedTextView ok as final fields set by the protected constructor. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Those calls resolve the concrete binding class registered for that layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class DialogBluetoothErrorBinding extends ViewDataBinding {
  @NonNull
  public final CardView menu;

  @NonNull
  public final AdvancedTextView ok;

  protected DialogBluetoothErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView menu, AdvancedTextView ok) {
    // The local field count is passed through unchanged; it sets how many observable fields the
    // concrete class can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.ok = ok;
  }

  @NonNull
  public static DialogBluetoothErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBluetoothErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the inflated view is returned detached and without
    // container layout params.
    return ViewDataBinding.<DialogBluetoothErrorBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_error, null, false, component);
  }

  @NonNull
  public static DialogBluetoothErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBluetoothErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies layout params, and attachToRoot decides whether the view
    // is added to it.
    return ViewDataBinding.<DialogBluetoothErrorBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBluetoothErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBluetoothErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_bluetooth_error, since the binding is
    // resolved from that layout id.
    return (DialogBluetoothErrorBinding)bind(component, view, R.layout.dialog_bluetooth_error);
  }
}
