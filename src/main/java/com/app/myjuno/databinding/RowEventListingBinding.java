/*
 * Holds typed references to the nine id-bearing views of the row_event_listing layout and the
 * static ways to obtain them. Callers either inflate the layout or wrap an already inflated view
 * with bind. The overloads without a component fetch the default component from DataBindingUtil
 * and forward to the deprecated Object-typed forms. Every route therefore ends in inflateInternal
 * or the base bind, which return a concrete subclass whose constructor fills the fields.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

import jack.advancedwidgets.AdvancedTextView;

public abstract class RowEventListingBinding extends ViewDataBinding {
  @NonNull
  public final CardView clickConnect;

  @NonNull
  public final FrameLayout flMainView;

  @NonNull
  public final ImageView ivEditEvent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llSpeckers;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final AdvancedTextView tvEventAddress;

  @NonNull
  public final AdvancedTextView tvEventDate;

  @NonNull
  public final AdvancedTextView tvEventName;

  /**
   * Views arrive in field order, which is alphabetical by name, not layout order; a subclass that
   * passes them in another order puts the wrong widget in a field. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected RowEventListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView clickConnect, FrameLayout flMainView, ImageView ivEditEvent, ImageView ivImage,
      LinearLayout llSpeckers, RelativeLayout rlMainLayout, AdvancedTextView tvEventAddress,
      AdvancedTextView tvEventDate, AdvancedTextView tvEventName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickConnect = clickConnect;
    this.flMainView = flMainView;
    this.ivEditEvent = ivEditEvent;
    this.ivImage = ivImage;
    this.llSpeckers = llSpeckers;
    this.rlMainLayout = rlMainLayout;
    this.tvEventAddress = tvEventAddress;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
  }

  @NonNull
  public static RowEventListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whichever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowEventListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<RowEventListingBinding>inflateInternal(inflater, R.layout.row_event_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowEventListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowEventListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent-derived layout parameters.
    return ViewDataBinding.<RowEventListingBinding>inflateInternal(inflater, R.layout.row_event_listing, null, false, component);
  }

  public static RowEventListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static RowEventListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class; the cast holds only for views
    // inflated from row_event_listing.
    return (RowEventListingBinding)bind(component, view, R.layout.row_event_listing);
  }
}
