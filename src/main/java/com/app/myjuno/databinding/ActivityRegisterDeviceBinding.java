/*
 * Keeps typed handles to the activity_register_device layout: two edit texts, three linear
 * layouts, three text views and an included toolbar binding. inflate builds the view tree from the
 * layout, while bind wraps a view that already exists. Both pass the layout id to ViewDataBinding,
 * which returns the concrete subclass that fills these final fields through the protected
 * constructor.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ActivityRegisterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etDeviceSerialNumber;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final LinearLayout linearMainTransferOwnership;

  @NonNull
  public final LinearLayout llDeviceSerial;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * Holds the included toolbar's binding, not a View, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarRegisterDevice;

  @NonNull
  public final AppCompatTextView tvCreateGroup;

  @NonNull
  public final AppCompatTextView tvDeviceType;

  /**
   * Views must be passed in this parameter order. Several parameters share a type, so a mismatch
   * would go unnoticed at compile time.
   */
  protected ActivityRegisterDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etDeviceSerialNumber, AppCompatEditText etUserEmail,
      LinearLayout linearMainTransferOwnership, LinearLayout llDeviceSerial,
      LinearLayout llDeviceType, AppCompatTextView textMessage,
      ToolbarBinding toolbarRegisterDevice, AppCompatTextView tvCreateGroup,
      AppCompatTextView tvDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceSerialNumber = etDeviceSerialNumber;
    this.etUserEmail = etUserEmail;
    this.linearMainTransferOwnership = linearMainTransferOwnership;
    this.llDeviceSerial = llDeviceSerial;
    this.llDeviceType = llDeviceType;
    this.textMessage = textMessage;
    this.toolbarRegisterDevice = toolbarRegisterDevice;
    this.tvCreateGroup = tvCreateGroup;
    this.tvDeviceType = tvDeviceType;
  }

  @NonNull
  public static ActivityRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true and root is non-null, the tree
    // is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterDeviceBinding>inflateInternal(inflater, R.layout.activity_register_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterDeviceBinding>inflateInternal(inflater, R.layout.activity_register_device, null, false, component);
  }

  @NonNull
  public static ActivityRegisterDeviceBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_register_device, because the layout id decides
    // which binding is built.
    return (ActivityRegisterDeviceBinding)bind(component, view, R.layout.activity_register_device);
  }
}
