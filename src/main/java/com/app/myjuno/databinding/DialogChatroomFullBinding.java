/*
 * Declares the data-binding type for the dialog_chatroom_full layout, exposing a close ImageView
 * and a menu CardView set once by the protected constructor. The static inflate and bind overloads
 * differ only in whether a root, attach flag or component is supplied. All of them reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and missing
 * components are filled with DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class DialogChatroomFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView menu;

  protected DialogChatroomFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, CardView menu) {
    // The local field count is forwarded as is; the concrete subclass decides how many observable
    // fields it uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.menu = menu;
  }

  @NonNull
  public static DialogChatroomFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatroomFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given, so the inflated dialog view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<DialogChatroomFullBinding>inflateInternal(inflater, R.layout.dialog_chatroom_full, null, false, component);
  }

  @NonNull
  public static DialogChatroomFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatroomFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when present, provides layout params and is attached to only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogChatroomFullBinding>inflateInternal(inflater, R.layout.dialog_chatroom_full, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatroomFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatroomFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid for a view inflated from dialog_chatroom_full, because the binding is
    // looked up by that layout id.
    return (DialogChatroomFullBinding)bind(component, view, R.layout.dialog_chatroom_full);
  }
}
