/*
 * Holds typed references to the row_phrases layout: a circular phrase image, a phrase text view
 * and the linear layout that holds them. Every static factory ends in one of two ViewDataBinding
 * entry points. inflateInternal creates a new view tree, and bind attaches to an existing one;
 * both return the binding registered for this layout id. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

/**
 * Abstract so callers see only the view fields; at runtime it is a subclass such as
 * RowPhrasesBindingImpl.
 */
public abstract class RowPhrasesBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivPhrasesImage;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView tvPhrases;

  /**
   * The view arguments arrive already found in the inflated tree; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected RowPhrasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivPhrasesImage, LinearLayout llMainHolder,
      AppCompatTextView tvPhrases) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhrasesImage = ivPhrasesImage;
    this.llMainHolder = llMainHolder;
    this.tvPhrases = tvPhrases;
  }

  @NonNull
  public static RowPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPhrasesBinding>inflateInternal(inflater, R.layout.row_phrases, root, attachToRoot, component);
  }

  @NonNull
  public static RowPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row stays detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPhrasesBinding>inflateInternal(inflater, R.layout.row_phrases, null, false, component);
  }

  @NonNull
  public static RowPhrasesBinding bind(@NonNull View view) {
    // view must be the root of an inflated row_phrases layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowPhrasesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding registered for R.layout.row_phrases extending this type.
    return (RowPhrasesBinding)bind(component, view, R.layout.row_phrases);
  }
}
