/*
 * Exposes five views of the row_child_phrases_detila layout as public final fields and offers
 * static factories. The inflate overloads build the tree from R.layout.row_child_phrases_detila,
 * and the bind overloads wrap a tree already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that take one.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

/**
 * Abstract, so instances come only from the factories below.
 */
public abstract class RowChildPhrasesDetilaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSpeck;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final AppCompatTextView tvPhrasesDetail;

  @NonNull
  public final AppCompatTextView tvPhrasesDetail1;

  /**
   * Parameters follow the fields in name order; a subclass passes views by position, so any
   * reorder must be matched there.
   */
  protected RowChildPhrasesDetilaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSpeck, LinearLayout llMainHolder, LinearLayout llView,
      AppCompatTextView tvPhrasesDetail, AppCompatTextView tvPhrasesDetail1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeck = ivSpeck;
    this.llMainHolder = llMainHolder;
    this.llView = llView;
    this.tvPhrasesDetail = tvPhrasesDetail;
    this.tvPhrasesDetail1 = tvPhrasesDetail1;
  }

  @NonNull
  public static RowChildPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false resolves the row root's layout parameters without
    // adding the row to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowChildPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<RowChildPhrasesDetilaBinding>inflateInternal(inflater, R.layout.row_child_phrases_detila, root, attachToRoot, component);
  }

  @NonNull
  public static RowChildPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowChildPhrasesDetilaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowChildPhrasesDetilaBinding>inflateInternal(inflater, R.layout.row_child_phrases_detila, null, false, component);
  }

  @NonNull
  public static RowChildPhrasesDetilaBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowChildPhrasesDetilaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's layout.
    return (RowChildPhrasesDetilaBinding)bind(component, view, R.layout.row_child_phrases_detila);
  }
}
