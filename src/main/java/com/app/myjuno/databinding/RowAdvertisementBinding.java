/*
 * Typed data-binding holder for the row_advertisement layout, exposing the clickable card, ad
 * image, title and description text views and the main layout. Every inflate and bind overload
 * sends R.layout.row_advertisement to ViewDataBinding, and the ones without a component argument
 * use DataBindingUtil's default component. RowAdvertisementBindingImpl is the subclass that fills
 * these fields.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public abstract class RowAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final CardView clickConnect;

  @NonNull
  public final ImageView ivAdImage;

  /**
   * In RowAdvertisementBindingImpl this is bindings slot 0, which holds the root view of the
   * layout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvAdDesc;

  @NonNull
  public final AppCompatTextView tvAdTitle;

  /**
   * Takes the description view before the title view, and the subclass's slot indices follow this
   * order.
   */
  protected RowAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView clickConnect, ImageView ivAdImage, LinearLayout mainLayout,
      AppCompatTextView tvAdDesc, AppCompatTextView tvAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickConnect = clickConnect;
    this.ivAdImage = ivAdImage;
    this.mainLayout = mainLayout;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public static RowAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so the caller decides whether root gets the inflated view.
    return ViewDataBinding.<RowAdvertisementBinding>inflateInternal(inflater, R.layout.row_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is neither attached nor given container layout
    // params.
    return ViewDataBinding.<RowAdvertisementBinding>inflateInternal(inflater, R.layout.row_advertisement, null, false, component);
  }

  public static RowAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from row_advertisement, the layout id passed to the base
    // bind.
    return (RowAdvertisementBinding)bind(component, view, R.layout.row_advertisement);
  }
}
