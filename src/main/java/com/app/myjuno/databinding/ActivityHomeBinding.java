/*
 * Typed holder for the activity_home layout. It exposes a profile header (image, name, email,
 * online indicator), an advertisement image, four clickable rows, a device-setting label, the
 * fragment container and the included toolbar's binding. Static factories inflate the layout or
 * bind an existing view, and every path resolves through ViewDataBinding with
 * R.layout.activity_home so the runtime can fill these fields.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout airChat;

  @NonNull
  public final LinearLayout clikConnect;

  /**
   * In the implementation this is slot 0, the root view itself, so adding children here adds them
   * to the layout's root.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A binding rather than a View; reach the toolbar's own views through its fields.
   */
  @NonNull
  public final ToolbarBinding homeToolbar;

  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout linearMyDeviceSetting;

  @NonNull
  public final ImageView online;

  @NonNull
  public final LinearLayout soloChat;

  @NonNull
  public final AppCompatTextView tvMyDeviceSetting;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Subclass-only constructor. The runtime passes the twelve located objects in the order declared
   * here, which differs from the slot order, so argument position matters when this list changes.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout airChat, LinearLayout clikConnect, FrameLayout fragmentContainer,
      ToolbarBinding homeToolbar, ImageView ivAdvertisement, ImageView ivProfile,
      LinearLayout linearMyDeviceSetting, ImageView online, LinearLayout soloChat,
      AppCompatTextView tvMyDeviceSetting, AppCompatTextView userEmail, AppCompatTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airChat = airChat;
    this.clikConnect = clikConnect;
    this.fragmentContainer = fragmentContainer;
    this.homeToolbar = homeToolbar;
    this.ivAdvertisement = ivAdvertisement;
    this.ivProfile = ivProfile;
    this.linearMyDeviceSetting = linearMyDeviceSetting;
    this.online = online;
    this.soloChat = soloChat;
    this.tvMyDeviceSetting = tvMyDeviceSetting;
    this.userEmail = userEmail;
    this.username = username;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root during this call.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root's layout params stay unresolved until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_home inflation.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
