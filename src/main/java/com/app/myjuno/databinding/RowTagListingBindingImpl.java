/*
 * Builds the concrete binding for row_tag_listing. It collects the views once into a slot array,
 * passes six of them to the parent, and keeps the root FrameLayout privately. No variables or
 * observables are declared, so binding work only consists of setting and clearing a dirty flag.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowTagListingBindingImpl extends RowTagListingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each view id gets a slot after the root's slot 0. For example, llMainHolder goes to
    // bindings[1] and tvInviteState to bindings[6].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llMainHolder, 1);
    sViewsWithIds.put(R.id.ivUser, 2);
    sViewsWithIds.put(R.id.ivFlag, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.ivCheck, 5);
    sViewsWithIds.put(R.id.tvInviteState, 6);
  }

  /**
   * The root FrameLayout is not in the id map and is reachable only through this field.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public RowTagListingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RowTagListingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are reordered to fit the parent constructor. For example, bindings[5]
    // (ivCheck) comes first and bindings[4] (tvUserName) comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.app.myjuno.view.EqualCircleImageView) bindings[3]
        , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's lookup tag is cleared before setRootTag stores this binding on it, so bind can
    // return the same binding for this view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // No view is written here. Resetting the flag to 0 under the same lock that
      // hasPendingBindings uses is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
