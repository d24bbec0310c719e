/*
 * Binds the row_language layout, holding its six id-bearing child views in final fields and
 * offering static factories that either inflate the layout or wrap an existing view. Every inflate
 * overload ends in inflateInternal with R.layout.row_language, and bind(view) ends in the
 * three-argument bind with the same layout id; the forms without a component argument fill in
 * DataBindingUtil's default component.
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
import com.app.myjuno.view.EqualCircleImageView;

public abstract class RowLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final EqualCircleImageView flag;

  @NonNull
  public final ImageView imgDisable;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView tvSubPlan;

  /**
   * Subclasses pass in the views they have already located, and each view is stored once in a
   * final field, so a binding's view references never change after construction.
   */
  protected RowLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, EqualCircleImageView flag, ImageView imgDisable, LinearLayout llMainHolder,
      AppCompatTextView text, AppCompatTextView tvSubPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.flag = flag;
    this.imgDisable = imgDisable;
    this.llMainHolder = llMainHolder;
    this.text = text;
    this.tvSubPlan = tvSubPlan;
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same layout is inflated as in the four-argument form, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the returned tree has no
    // parent yet.
    return ViewDataBinding.<RowLanguageBinding>inflateInternal(inflater, R.layout.row_language, root, attachToRoot, component);
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree; the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<RowLanguageBinding>inflateInternal(inflater, R.layout.row_language, null, false, component);
  }

  @NonNull
  public static RowLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_language; the layout id passed here is what
    // the lookup uses to choose the matching binding class.
    return (RowLanguageBinding)bind(component, view, R.layout.row_language);
  }
}
