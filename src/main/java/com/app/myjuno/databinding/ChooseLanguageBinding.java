/*
 * Declares the language chooser layout's typed view fields and the static factories that build a
 * binding for R.layout.choose_language. Each inflate overload reaches the binding library's
 * inflateInternal, and bind reaches its bind, after the short forms fill in DataBindingUtil's
 * default component. The parentless inflate also adds a null parent and no attachment. The
 * protected constructor stores each view once, right after the superclass constructor, and the
 * fields stay final afterwards.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

/**
 * Subclasses supply the views, and callers get instances only through the static methods.
 */
public abstract class ChooseLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirmLanguage;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llrv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerlanguage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleLanguage;

  /**
   * Views arrive in alphabetical field order, from confirmLanguage to titleLanguage, and a
   * subclass must follow this order when passing them.
   */
  protected ChooseLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmLanguage, AppCompatEditText etSearch, ImageView ivClose,
      ImageView ivSearch, LinearLayout llrv, RecyclerView recycler, RecyclerView recyclerlanguage,
      AppCompatTextView title, AppCompatTextView titleLanguage) {
    // The fields below are still null during this call and are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLanguage = confirmLanguage;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llrv = llrv;
    // There are two separate RecyclerView fields, recycler and recyclerlanguage, each holding its
    // own view.
    this.recycler = recycler;
    this.recyclerlanguage = recyclerlanguage;
    this.title = title;
    this.titleLanguage = titleLanguage;
  }

  @NonNull
  public static ChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these overloads always build a choose_language binding,
    // whatever view the caller has in mind.
    return ViewDataBinding.<ChooseLanguageBinding>inflateInternal(inflater, R.layout.choose_language, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout_ attributes are not applied, so the caller
    // adds layout params when attaching.
    return ViewDataBinding.<ChooseLanguageBinding>inflateInternal(inflater, R.layout.choose_language, null, false, component);
  }

  @NonNull
  public static ChooseLanguageBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated choose_language layout.
    return (ChooseLanguageBinding)bind(component, view, R.layout.choose_language);
  }
}
