/*
 * Abstract typed holder for the eleven views of the toolbar layout. A generated subclass finds the
 * views and passes them to the protected constructor, which stores each one in its final field.
 * The static inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.toolbar.
 * They differ only in whether a parent and an attach flag are given and in the binding component,
 * which defaults to DataBindingUtil's default. bind wraps a view that has already been inflated
 * instead of inflating a new one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatTextView backText;

  @NonNull
  public final ImageView connectedIndicator;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar mainAppToolbar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its tracking of observed fields. Each view
   * argument is stored unchanged in the field of the same name, so the argument order must match
   * the subclass's call.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout back, ImageView backIcon, AppCompatTextView backText,
      ImageView connectedIndicator, ImageView logo, Toolbar mainAppToolbar, ImageView settings,
      AppCompatTextView share, AppCompatTextView title, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.back = back;
    this.backIcon = backIcon;
    this.backText = backText;
    this.connectedIndicator = connectedIndicator;
    this.logo = logo;
    this.mainAppToolbar = mainAppToolbar;
    this.settings = settings;
    this.share = share;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view. With true, the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes a null component straight through. The non-deprecated overloads always supply the
    // default one instead.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container
    // until a caller adds it to one.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that data binding creates for R.layout.toolbar is a
    // ToolbarBinding.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
