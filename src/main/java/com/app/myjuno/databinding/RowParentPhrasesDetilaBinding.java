/*
 * Holds typed references to the row_parent_phrases_detila layout: the outer linear layout and the
 * header text view inside it. Every static factory ends in one of two ViewDataBinding entry
 * points. inflateInternal creates a new view tree, and bind attaches to an existing one; both
 * return the binding registered for this layout id. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

/**
 * Abstract so callers work only with the two view fields; the object actually returned is a
 * subclass chosen for this layout id.
 */
public abstract class RowParentPhrasesDetilaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView tvPhrasesHeaderDetail;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected RowParentPhrasesDetilaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMainHolder, AppCompatTextView tvPhrasesHeaderDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainHolder = llMainHolder;
    this.tvPhrasesHeaderDetail = tvPhrasesHeaderDetail;
  }

  @NonNull
  public static RowParentPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated row
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowParentPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowParentPhrasesDetilaBinding>inflateInternal(inflater, R.layout.row_parent_phrases_detila, root, attachToRoot, component);
  }

  @NonNull
  public static RowParentPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowParentPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowParentPhrasesDetilaBinding>inflateInternal(inflater, R.layout.row_parent_phrases_detila, null, false, component);
  }

  @NonNull
  public static RowParentPhrasesDetilaBinding bind(@NonNull View view) {
    // view must be the root of an inflated row_parent_phrases_detila layout for a binding of this
    // type to come back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with default component handling
   */
  @SuppressWarnings("unused")
  @NonNull
  @Deprecated
  public static RowParentPhrasesDetilaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.row_parent_phrases_detila being a
    // subclass of this type.
    return (RowParentPhrasesDetilaBinding)bind(component, view, R.layout.row_parent_phrases_detila);
  }
}
