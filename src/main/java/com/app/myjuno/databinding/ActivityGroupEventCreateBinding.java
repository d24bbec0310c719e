/*
 * Typed holder for the activity_group_event_create layout. It exposes the create-event card, the
 * create-group frame, the advertisement list and the included toolbar's binding as final fields.
 * Static factories either inflate the layout or wrap a view that is already inflated. All of them
 * resolve through ViewDataBinding with the same layout id, and the runtime supplies the concrete
 * subclass that fills the fields.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class ActivityGroupEventCreateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCreateEvent;

  @NonNull
  public final FrameLayout flCreateGroup;

  @NonNull
  public final ToolbarBinding homeToolbar;

  @NonNull
  public final RecyclerView rvAdvertisement;

  /**
   * Meant for subclasses, which pass views already found in the tree; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityGroupEventCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCreateEvent, FrameLayout flCreateGroup,
      ToolbarBinding homeToolbar, RecyclerView rvAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCreateEvent = cvCreateEvent;
    this.flCreateGroup = flCreateGroup;
    this.homeToolbar = homeToolbar;
    this.rvAdvertisement = rvAdvertisement;
  }

  @NonNull
  public static ActivityGroupEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of this call.
    return ViewDataBinding.<ActivityGroupEventCreateBinding>inflateInternal(inflater, R.layout.activity_group_event_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupEventCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must insert the returned root view into a hierarchy.
    return ViewDataBinding.<ActivityGroupEventCreateBinding>inflateInternal(inflater, R.layout.activity_group_event_create, null, false, component);
  }

  @NonNull
  public static ActivityGroupEventCreateBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so both ways of getting a binding agree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupEventCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_group_event_create inflation.
    return (ActivityGroupEventCreateBinding)bind(component, view, R.layout.activity_group_event_create);
  }
}
