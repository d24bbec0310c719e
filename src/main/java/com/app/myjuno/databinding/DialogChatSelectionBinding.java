/*
 * Declares the data-binding type for the dialog_chat_selection layout: a close ImageView,
 * invite-friend and join-conversation LinearLayouts, and a menu CardView, all final fields set by
 * the protected constructor. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Those calls produce
 * the concrete subclass for the layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class DialogChatSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout inviteFriend;

  @NonNull
  public final LinearLayout joinConvo;

  @NonNull
  public final CardView menu;

  protected DialogChatSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout inviteFriend, LinearLayout joinConvo, CardView menu) {
    // The local field count goes to ViewDataBinding unchanged and sets how many observable fields
    // the concrete subclass can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.inviteFriend = inviteFriend;
    this.joinConvo = joinConvo;
    this.menu = menu;
  }

  @NonNull
  public static DialogChatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers without a component still reach
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no root and returned detached.
    return ViewDataBinding.<DialogChatSelectionBinding>inflateInternal(inflater, R.layout.dialog_chat_selection, null, false, component);
  }

  @NonNull
  public static DialogChatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<DialogChatSelectionBinding>inflateInternal(inflater, R.layout.dialog_chat_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds when view was built from dialog_chat_selection.
    return (DialogChatSelectionBinding)bind(component, view, R.layout.dialog_chat_selection);
  }
}
