/*
 * Declares the data-binding type for the dialog_group_selection layout: a close ImageView,
 * invite-friend and join-conversation LinearLayouts, a menu CardView and an rlMainLayout
 * RelativeLayout, all final fields set by the protected constructor. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * which produce the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class DialogGroupSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout inviteFriend;

  @NonNull
  public final LinearLayout joinConvo;

  @NonNull
  public final CardView menu;

  @NonNull
  public final RelativeLayout rlMainLayout;

  protected DialogGroupSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout inviteFriend, LinearLayout joinConvo, CardView menu,
      RelativeLayout rlMainLayout) {
    // The local field count goes to ViewDataBinding unchanged and sets how many observable fields
    // the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.inviteFriend = inviteFriend;
    this.joinConvo = joinConvo;
    this.menu = menu;
    this.rlMainLayout = rlMainLayout;
  }

  @NonNull
  public static DialogGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so that callers without one still reach the deprecated overload
    // that does the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, returning a detached view with no container layout
    // params.
    return ViewDataBinding.<DialogGroupSelectionBinding>inflateInternal(inflater, R.layout.dialog_group_selection, null, false, component);
  }

  @NonNull
  public static DialogGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A supplied root provides layout params, and attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<DialogGroupSelectionBinding>inflateInternal(inflater, R.layout.dialog_group_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view comes from dialog_group_selection; a view from another layout
    // resolves to a different binding class.
    return (DialogGroupSelectionBinding)bind(component, view, R.layout.dialog_group_selection);
  }
}
