/*
 * Keeps typed handles to the activity_setting_voice_select layout: three option rows, each with a
 * check image, a next-step text view and an included toolbar binding. inflate creates the views
 * from the layout, while bind wraps views that already exist. Both hand the layout id to
 * ViewDataBinding, whose returned subclass fills the final fields through the protected
 * constructor.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ActivitySettingVoiceSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDefaultCheck;

  @NonNull
  public final ImageView imgFemaleCheck;

  @NonNull
  public final ImageView imgMaleCheck;

  @NonNull
  public final LinearLayout linearDefault;

  @NonNull
  public final LinearLayout linearFemale;

  @NonNull
  public final LinearLayout linearMale;

  /**
   * Holds the included toolbar's binding rather than a View.
   */
  @NonNull
  public final ToolbarBinding toolbarUserListing;

  @NonNull
  public final AppCompatTextView tvNextStep;

  /**
   * Three ImageView and three LinearLayout parameters sit side by side, so passing them out of
   * order would compile yet store the wrong view.
   */
  protected ActivitySettingVoiceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDefaultCheck, ImageView imgFemaleCheck,
      ImageView imgMaleCheck, LinearLayout linearDefault, LinearLayout linearFemale,
      LinearLayout linearMale, ToolbarBinding toolbarUserListing, AppCompatTextView tvNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDefaultCheck = imgDefaultCheck;
    this.imgFemaleCheck = imgFemaleCheck;
    this.imgMaleCheck = imgMaleCheck;
    this.linearDefault = linearDefault;
    this.linearFemale = linearFemale;
    this.linearMale = linearMale;
    this.toolbarUserListing = toolbarUserListing;
    this.tvNextStep = tvNextStep;
  }

  @NonNull
  public static ActivitySettingVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true and a non-null root, the tree
    // joins root; otherwise root only shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingVoiceSelectBinding>inflateInternal(inflater, R.layout.activity_setting_voice_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingVoiceSelectBinding>inflateInternal(inflater, R.layout.activity_setting_voice_select, null, false, component);
  }

  @NonNull
  public static ActivitySettingVoiceSelectBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingVoiceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting_voice_select.
    return (ActivitySettingVoiceSelectBinding)bind(component, view, R.layout.activity_setting_voice_select);
  }
}
