/*
 * Exposes the views of the activity_event_create layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Both inflate
 * families end in ViewDataBinding.inflateInternal with R.layout.activity_event_create, and the
 * shorter overloads fill in DataBindingUtil's default component. The concrete subclass
 * ActivityEventCreateBindingImpl finds the views and passes them to the protected constructor. The
 * constructor stores each one exactly once, so the fields stay fixed for the binding's life.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityEventCreateBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedEditText etEventDate;

  @NonNull
  public final EmojiEditText etEventName;

  @NonNull
  public final AdvancedEditText etEventVenue;

  @NonNull
  public final EqualCircleImageView icTakepicture;

  @NonNull
  public final RelativeLayout rlCaptuer;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RecyclerView rvUserListing;

  @NonNull
  public final ToggleButton toggleEventType;

  /**
   * Holds a nested binding for the included toolbar layout rather than a plain view, so its own
   * pending work can be checked and run along with this one.
   */
  @NonNull
  public final ToolbarBinding toolbarCreateEvent;

  @NonNull
  public final OkTextView tvCreateEvent;

  @NonNull
  public final OkTextView tvSpeckersLabel;

  /**
   * The views arrive already cast by the subclass and must follow this parameter order.
   * _localFieldCount is the number of observable slots the base class tracks, and the subclass
   * passes 1 for the toolbar.
   */
  protected ActivityEventCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedEditText etEventDate, EmojiEditText etEventName, AdvancedEditText etEventVenue,
      EqualCircleImageView icTakepicture, RelativeLayout rlCaptuer, RelativeLayout rlImage,
      RecyclerView rvUserListing, ToggleButton toggleEventType, ToolbarBinding toolbarCreateEvent,
      OkTextView tvCreateEvent, OkTextView tvSpeckersLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEventDate = etEventDate;
    this.etEventName = etEventName;
    this.etEventVenue = etEventVenue;
    this.icTakepicture = icTakepicture;
    this.rlCaptuer = rlCaptuer;
    this.rlImage = rlImage;
    this.rvUserListing = rvUserListing;
    this.toggleEventType = toggleEventType;
    this.toolbarCreateEvent = toolbarCreateEvent;
    this.tvCreateEvent = tvCreateEvent;
    this.tvSpeckersLabel = tvSpeckersLabel;
  }

  @NonNull
  public static ActivityEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and builds the matching binding from the resulting view, typed
    // through the explicit generic argument.
    return ViewDataBinding.<ActivityEventCreateBinding>inflateInternal(inflater, R.layout.activity_event_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<ActivityEventCreateBinding>inflateInternal(inflater, R.layout.activity_event_create, null, false, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating one. The view is expected to be the root of
   * an activity_event_create layout.
   */
  public static ActivityEventCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityEventCreateBinding)bind(component, view, R.layout.activity_event_create);
  }
}
