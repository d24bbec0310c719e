/*
 * Binds the discover fragment layout. It exposes an included toolbar as a nested ToolbarBinding, a
 * RecyclerView named rvAdvertisement and an AppCompatTextView named tvNoRecord. inflate reaches
 * ViewDataBinding.inflateInternal and bind reaches the library bind, both with
 * R.layout.fragment_discover. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() along.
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

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  /**
   * This field is a binding object, not a view, because the toolbar layout is included rather than
   * declared inline. Its own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding profileToolbar;

  @NonNull
  public final RecyclerView rvAdvertisement;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * All three references are stored exactly once. The subclass builds or finds them before calling
   * this constructor.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding profileToolbar, RecyclerView rvAdvertisement, AppCompatTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileToolbar = profileToolbar;
    this.rvAdvertisement = rvAdvertisement;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by both bind overloads, so every path builds a binding for
    // fragment_discover.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must place the root somewhere.
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_discover tree. The cast relies on the
    // library mapping that id to this binding.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
