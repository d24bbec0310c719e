/*
 * Data-binding base for the activity_all_likes layout, holding its back icon, like list and
 * no-record label as final fields set once in the constructor. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_all_likes. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;

public abstract class ActivityAllLikesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView rvLikeListing;

  @NonNull
  public final OkTextView tvNoRecord;

  protected ActivityAllLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RecyclerView rvLikeListing, OkTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rvLikeListing = rvLikeListing;
    this.tvNoRecord = tvNoRecord;
  }

  /**
   * Four-argument form with the default component; attachToRoot decides whether the new tree is
   * added to root.
   */
  @NonNull
  public static ActivityAllLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllLikesBinding>inflateInternal(inflater, R.layout.activity_all_likes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the inflated view has no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityAllLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllLikesBinding>inflateInternal(inflater, R.layout.activity_all_likes, null, false, component);
  }

  public static ActivityAllLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_all_likes.
   */
  @Deprecated
  public static ActivityAllLikesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllLikesBinding)bind(component, view, R.layout.activity_all_likes);
  }
}
