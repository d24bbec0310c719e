/*
 * Binds the discussion fragment layout. It keeps an ImageView named imgCreateDiscussion, a
 * RecyclerView named rvListing and an OkTextView named tvNoRecord as final references. Static
 * inflate overloads send R.layout.fragment_discussion to ViewDataBinding.inflateInternal, and bind
 * overloads send the same id to the library bind. Any overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class FragmentDiscussionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCreateDiscussion;

  @NonNull
  public final RecyclerView rvListing;

  @NonNull
  public final OkTextView tvNoRecord;

  /**
   * The three views come already resolved from the subclass and are assigned once.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentDiscussionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCreateDiscussion, RecyclerView rvListing, OkTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCreateDiscussion = imgCreateDiscussion;
    this.rvListing = rvListing;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root. When it is false, root, if given,
    // only provides layout params.
    return ViewDataBinding.<FragmentDiscussionBinding>inflateInternal(inflater, R.layout.fragment_discussion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless, unattached inflation: the caller has to add getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentDiscussionBinding>inflateInternal(inflater, R.layout.fragment_discussion, null, false, component);
  }

  public static FragmentDiscussionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscussionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_discussion id so the library builds the binding for that layout. The
    // view must be that layout's root for the cast to succeed.
    return (FragmentDiscussionBinding)bind(component, view, R.layout.fragment_discussion);
  }
}
