/*
 * Holds typed references to the views of the settings screen layout, plus one bindable handler
 * variable that points at the settings fragment. Callers get an instance through inflate, which
 * builds the view tree, or through bind, which wraps a tree that already exists. Every overload
 * passes the same layout resource and a binding component to the ViewDataBinding helpers. The
 * subclass constructor must supply each view reference, and the subclass must implement
 * setHandlers. Until a handler is set, getHandlers returns null.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.controller.fragment.SettingFragment;

/**
 * Abstract, so instances come only from the static factories, which return the concrete subclass
 * that ViewDataBinding resolves for this layout.
 */
public abstract class SettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAboutSetting;

  @NonNull
  public final LinearLayout linearDeleteAccount;

  @NonNull
  public final LinearLayout linearEmailSetting;

  @NonNull
  public final LinearLayout linearFriendRequestSetting;

  @NonNull
  public final LinearLayout linearLanguageSetting;

  @NonNull
  public final LinearLayout linearMyDeviceSetting;

  @NonNull
  public final LinearLayout linearPrivacySetting;

  @NonNull
  public final LinearLayout linearQrSetting;

  @NonNull
  public final LinearLayout linearRegionSetting;

  @NonNull
  public final LinearLayout linearSubscriptionSetting;

  @NonNull
  public final LinearLayout linearSupportSetting;

  @NonNull
  public final LinearLayout linearTermsSetting;

  @NonNull
  public final LinearLayout linearUpdatePassSetting;

  @NonNull
  public final LinearLayout linearVoiceSetting;

  @NonNull
  public final LinearLayout linearWalletSetting;

  /**
   * A FrameLayout inside the settings layout, held separately from the LinearLayout and text view
   * pairs around it.
   */
  @NonNull
  public final FrameLayout settingLayoutFragment;

  /**
   * Binding object of the included toolbar layout, not a plain view, so its own fields give access
   * to the toolbar's children.
   */
  @NonNull
  public final ToolbarBinding toolbarSetting;

  @NonNull
  public final AppCompatTextView tvAboutSetting;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvEmailSetting;

  @NonNull
  public final AppCompatTextView tvFriendRequestSetting;

  @NonNull
  public final AppCompatTextView tvLanguageSetting;

  @NonNull
  public final AppCompatTextView tvMyDeviceSetting;

  @NonNull
  public final AppCompatTextView tvPrivacySetting;

  @NonNull
  public final AppCompatTextView tvQrSetting;

  @NonNull
  public final AppCompatTextView tvRegionSetting;

  /**
   * The three tvSelected fields are separate text views from the tvLanguageSetting,
   * tvRegionSetting and tvVoiceSetting labels, so changing one does not touch the other.
   */
  @NonNull
  public final AppCompatTextView tvSelectedLanguageSetting;

  @NonNull
  public final AppCompatTextView tvSelectedRegionSetting;

  @NonNull
  public final AppCompatTextView tvSelectedVoiceSetting;

  @NonNull
  public final AppCompatTextView tvSubscriptionSetting;

  @NonNull
  public final AppCompatTextView tvSupportSetting;

  @NonNull
  public final AppCompatTextView tvTermsSetting;

  @NonNull
  public final AppCompatTextView tvUpdatePassSetting;

  @NonNull
  public final AppCompatTextView tvVersionCode;

  @NonNull
  public final AppCompatTextView tvVoiceSetting;

  @NonNull
  public final AppCompatTextView tvWalletSetting;

  /**
   * Set only through the subclass's setHandlers and read by getHandlers, so it stays null until a
   * caller supplies a fragment.
   */
  @Bindable
  protected SettingFragment mHandlers;

  /**
   * Receives views the subclass has already looked up and stores each one unchanged; the whole
   * layout is wired once, here. _localFieldCount goes straight to the base class.
   */
  protected SettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAboutSetting, LinearLayout linearDeleteAccount,
      LinearLayout linearEmailSetting, LinearLayout linearFriendRequestSetting,
      LinearLayout linearLanguageSetting, LinearLayout linearMyDeviceSetting,
      LinearLayout linearPrivacySetting, LinearLayout linearQrSetting,
      LinearLayout linearRegionSetting, LinearLayout linearSubscriptionSetting,
      LinearLayout linearSupportSetting, LinearLayout linearTermsSetting,
      LinearLayout linearUpdatePassSetting, LinearLayout linearVoiceSetting,
      LinearLayout linearWalletSetting, FrameLayout settingLayoutFragment,
      ToolbarBinding toolbarSetting, AppCompatTextView tvAboutSetting,
      AppCompatTextView tvDeleteAccount, AppCompatTextView tvEmailSetting,
      AppCompatTextView tvFriendRequestSetting, AppCompatTextView tvLanguageSetting,
      AppCompatTextView tvMyDeviceSetting, AppCompatTextView tvPrivacySetting,
      AppCompatTextView tvQrSetting, AppCompatTextView tvRegionSetting,
      AppCompatTextView tvSelectedLanguageSetting, AppCompatTextView tvSelectedRegionSetting,
      AppCompatTextView tvSelectedVoiceSetting, AppCompatTextView tvSubscriptionSetting,
      AppCompatTextView tvSupportSetting, AppCompatTextView tvTermsSetting,
      AppCompatTextView tvUpdatePassSetting, AppCompatTextView tvVersionCode,
      AppCompatTextView tvVoiceSetting, AppCompatTextView tvWalletSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAboutSetting = linearAboutSetting;
    this.linearDeleteAccount = linearDeleteAccount;
    this.linearEmailSetting = linearEmailSetting;
    this.linearFriendRequestSetting = linearFriendRequestSetting;
    this.linearLanguageSetting = linearLanguageSetting;
    this.linearMyDeviceSetting = linearMyDeviceSetting;
    this.linearPrivacySetting = linearPrivacySetting;
    this.linearQrSetting = linearQrSetting;
    this.linearRegionSetting = linearRegionSetting;
    this.linearSubscriptionSetting = linearSubscriptionSetting;
    this.linearSupportSetting = linearSupportSetting;
    this.linearTermsSetting = linearTermsSetting;
    this.linearUpdatePassSetting = linearUpdatePassSetting;
    this.linearVoiceSetting = linearVoiceSetting;
    this.linearWalletSetting = linearWalletSetting;
    this.settingLayoutFragment = settingLayoutFragment;
    this.toolbarSetting = toolbarSetting;
    this.tvAboutSetting = tvAboutSetting;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmailSetting = tvEmailSetting;
    this.tvFriendRequestSetting = tvFriendRequestSetting;
    this.tvLanguageSetting = tvLanguageSetting;
    this.tvMyDeviceSetting = tvMyDeviceSetting;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvQrSetting = tvQrSetting;
    this.tvRegionSetting = tvRegionSetting;
    this.tvSelectedLanguageSetting = tvSelectedLanguageSetting;
    this.tvSelectedRegionSetting = tvSelectedRegionSetting;
    this.tvSelectedVoiceSetting = tvSelectedVoiceSetting;
    this.tvSubscriptionSetting = tvSubscriptionSetting;
    this.tvSupportSetting = tvSupportSetting;
    this.tvTermsSetting = tvTermsSetting;
    this.tvUpdatePassSetting = tvUpdatePassSetting;
    this.tvVersionCode = tvVersionCode;
    this.tvVoiceSetting = tvVoiceSetting;
    this.tvWalletSetting = tvWalletSetting;
  }

  /**
   * The concrete subclass stores the fragment in mHandlers and decides what to rebind; passing
   * null is allowed.
   */
  public abstract void setHandlers(@Nullable SettingFragment Handlers);

  @Nullable
  public SettingFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so most callers never handle a component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates setting_layout under root and, when attachToRoot is true, adds the
    // result to root, matching LayoutInflater's meaning of the flag.
    return ViewDataBinding.<SettingLayoutBinding>inflateInternal(inflater, R.layout.setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<SettingLayoutBinding>inflateInternal(inflater, R.layout.setting_layout, null, false, component);
  }

  public static SettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from setting_layout; the cast assumes the base bind
    // returns this layout's binding type.
    return (SettingLayoutBinding)bind(component, view, R.layout.setting_layout);
  }
}
