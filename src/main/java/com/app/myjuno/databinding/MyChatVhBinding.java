/*
 * Typed data-binding holder for the my_chat_vh layout, exposing its one text view. Every inflate
 * and bind overload ends in a ViewDataBinding call with R.layout.my_chat_vh, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class MyChatVhBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * The class is abstract, so only a subclass calls this, passing a view it has already located.
   * _localFieldCount goes to the base class as its count of observed fields.
   */
  protected MyChatVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static MyChatVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChatVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so the caller decides whether root receives the
    // inflated view.
    return ViewDataBinding.<MyChatVhBinding>inflateInternal(inflater, R.layout.my_chat_vh, root, attachToRoot, component);
  }

  @NonNull
  public static MyChatVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChatVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the view carries no container layout params.
    return ViewDataBinding.<MyChatVhBinding>inflateInternal(inflater, R.layout.my_chat_vh, null, false, component);
  }

  public static MyChatVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyChatVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from my_chat_vh, since that layout id is what is passed to
    // the base bind.
    return (MyChatVhBinding)bind(component, view, R.layout.my_chat_vh);
  }
}
