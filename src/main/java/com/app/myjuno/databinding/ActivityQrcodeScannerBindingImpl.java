/*
 * Concrete binding for activity_qrcode_scanner that only locates views: it has no included
 * layouts, observes no fields and binds no expressions. mapBindings fills seven slots using the id
 * table, and the constructor casts them into the parent's fields. The dirty flag only tracks
 * whether executeBindings has run since the last invalidation.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.CustomViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class ActivityQrcodeScannerBindingImpl extends ActivityQrcodeScannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, mapBindings needs only the id table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 1 to 6; slot 0 is the root FrameLayout.
    sViewsWithIds.put(R.id.zxing_barcode_surface, 1);
    sViewsWithIds.put(R.id.zxing_viewfinder_view, 2);
    sViewsWithIds.put(R.id.barcode_scanner, 3);
    sViewsWithIds.put(R.id.main_app_toolbar, 4);
    sViewsWithIds.put(R.id.back_icon, 5);
    sViewsWithIds.put(R.id.logo, 6);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityQrcodeScannerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityQrcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no local fields are observed, which is why onFieldChange never reports a change.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (CompoundBarcodeView) bindings[3]
        , (ImageView) bindings[6]
        , (Toolbar) bindings[4]
        , (BarcodeView) bindings[1]
        , (CustomViewfinderView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id without storing it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; no view is updated here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
