/*
 * Keeps typed handles to the views of the activity_manage_event layout and offers static factories
 * that produce them. Callers either inflate the layout through inflate or wrap an already-inflated
 * view through bind. Both routes pass the layout id to ViewDataBinding, and because this class is
 * abstract, the object returned is a concrete subclass. That subclass fills the final fields once
 * through the protected constructor, and they are not reassigned afterwards.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.app.myjuno.view.EqualCircleImageView;
import com.vanniktech.emoji.EmojiEditText;

import jack.advancedwidgets.AdvancedEditText;

public abstract class ActivityManageEventBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedEditText etEventDate;

  @NonNull
  public final EmojiEditText etEventName;

  @NonNull
  public final AdvancedEditText etEventVenue;

  @NonNull
  public final EqualCircleImageView icTakepicture;

  @NonNull
  public final LinearLayout llAddSpeckers;

  @NonNull
  public final RelativeLayout rlCaptuer;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RecyclerView rvSpeckersList;

  @NonNull
  public final ToggleButton toggleEventType;

  /**
   * Holds the binding of the included toolbar layout rather than a View, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarCreateEvent;

  @NonNull
  public final OkTextView tvUpdateEvent;

  /**
   * The subclass passes each view in this exact parameter order, so reordering parameters would
   * silently store the wrong view in a field of the same type. _localFieldCount tells the base
   * class how many observed slots to keep.
   */
  protected ActivityManageEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedEditText etEventDate, EmojiEditText etEventName, AdvancedEditText etEventVenue,
      EqualCircleImageView icTakepicture, LinearLayout llAddSpeckers, RelativeLayout rlCaptuer,
      RelativeLayout rlImage, RecyclerView rvSpeckersList, ToggleButton toggleEventType,
      ToolbarBinding toolbarCreateEvent, OkTextView tvUpdateEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEventDate = etEventDate;
    this.etEventName = etEventName;
    this.etEventVenue = etEventVenue;
    this.icTakepicture = icTakepicture;
    this.llAddSpeckers = llAddSpeckers;
    this.rlCaptuer = rlCaptuer;
    this.rlImage = rlImage;
    this.rvSpeckersList = rvSpeckersList;
    this.toggleEventType = toggleEventType;
    this.toolbarCreateEvent = toolbarCreateEvent;
    this.tvUpdateEvent = tvUpdateEvent;
  }

  @NonNull
  public static ActivityManageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true and root is non-null, the
    // inflated tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same as the three-argument form, but takes the binding component explicitly instead of
    // using the default one.
    return ViewDataBinding.<ActivityManageEventBinding>inflateInternal(inflater, R.layout.activity_manage_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageEventBinding>inflateInternal(inflater, R.layout.activity_manage_event, null, false, component);
  }

  @NonNull
  public static ActivityManageEventBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_manage_event, because the layout id
    // passed here selects which binding is built.
    return (ActivityManageEventBinding)bind(component, view, R.layout.activity_manage_event);
  }
}
