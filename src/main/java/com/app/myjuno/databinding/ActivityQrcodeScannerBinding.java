/*
 * Gives typed access to the views of activity_qrcode_scanner: two ImageViews, a Toolbar, a
 * CompoundBarcodeView and a BarcodeView from the com.journeyapps library, and the app's
 * CustomViewfinderView. All static inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.activity_qrcode_scanner. When no component is passed, they fill in DataBindingUtil's
 * default component.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.CustomViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ActivityQrcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CompoundBarcodeView barcodeScanner;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar mainAppToolbar;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final CustomViewfinderView zxingViewfinderView;

  /**
   * Protected, so only a subclass calls it. The subclass supplies all six views in this parameter
   * order, and the fields stay fixed afterwards.
   */
  protected ActivityQrcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, CompoundBarcodeView barcodeScanner, ImageView logo, Toolbar mainAppToolbar,
      BarcodeView zxingBarcodeSurface, CustomViewfinderView zxingViewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barcodeScanner = barcodeScanner;
    this.logo = logo;
    this.mainAppToolbar = mainAppToolbar;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; otherwise it is returned
    // unattached.
    return ViewDataBinding.<ActivityQrcodeScannerBinding>inflateInternal(inflater, R.layout.activity_qrcode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller must
    // add the returned root.
    return ViewDataBinding.<ActivityQrcodeScannerBinding>inflateInternal(inflater, R.layout.activity_qrcode_scanner, null, false, component);
  }

  public static ActivityQrcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_qrcode_scanner layout.
    return (ActivityQrcodeScannerBinding)bind(component, view, R.layout.activity_qrcode_scanner);
  }
}
