/*
 * Typed holder for the activity_choose_plan layout. It exposes the two RecyclerViews, the continue
 * text view and the included toolbar's own binding as final fields. Static factories either
 * inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, so the data binding runtime
 * picks the concrete subclass that fills the fields.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

public abstract class ActivityChoosePlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final ToolbarBinding toolbarChoosePlan;

  @NonNull
  public final AppCompatTextView tvContinue;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * tells the base class how many observable slots to reserve.
   */
  protected ActivityChoosePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFeatures, RecyclerView rvPlans, ToolbarBinding toolbarChoosePlan,
      AppCompatTextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFeatures = rvFeatures;
    this.rvPlans = rvPlans;
    this.toolbarChoosePlan = toolbarChoosePlan;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoosePlanBinding>inflateInternal(inflater, R.layout.activity_choose_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any parent, and the caller has to add the returned root view itself.
    return ViewDataBinding.<ActivityChoosePlanBinding>inflateInternal(inflater, R.layout.activity_choose_plan, null, false, component);
  }

  @NonNull
  public static ActivityChoosePlanBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bindings made either way share one
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoosePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_choose_plan inflation; the lookup goes
    // through the layout id rather than the view's class.
    return (ActivityChoosePlanBinding)bind(component, view, R.layout.activity_choose_plan);
  }
}
