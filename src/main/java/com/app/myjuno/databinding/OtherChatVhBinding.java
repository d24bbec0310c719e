/*
 * Typed data-binding holder for the other_chat_vh layout, exposing its chat bubble frame and its
 * message and username text views. Each inflate and bind overload passes R.layout.other_chat_vh to
 * ViewDataBinding, and the overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class OtherChatVhBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Only a subclass can call this, with the three views already located. _localFieldCount is
   * handed to the base class as the number of observed fields it tracks.
   */
  protected OtherChatVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatBubble, AppCompatTextView text, AppCompatTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.text = text;
    this.username = username;
  }

  @NonNull
  public static OtherChatVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherChatVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so whether root gains the view is decided by the
    // caller.
    return ViewDataBinding.<OtherChatVhBinding>inflateInternal(inflater, R.layout.other_chat_vh, root, attachToRoot, component);
  }

  @NonNull
  public static OtherChatVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherChatVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return ViewDataBinding.<OtherChatVhBinding>inflateInternal(inflater, R.layout.other_chat_vh, null, false, component);
  }

  public static OtherChatVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherChatVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind gets other_chat_vh as the layout id, and the cast expects a view from that
    // layout.
    return (OtherChatVhBinding)bind(component, view, R.layout.other_chat_vh);
  }
}
