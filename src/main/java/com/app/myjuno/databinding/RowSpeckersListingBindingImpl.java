/*
 * Builds the concrete binding for row_speckers_listing. It gathers the views once, keyed by id,
 * and hands five of them to the parent while keeping the root FrameLayout for itself. No variables
 * or observables are declared, so invalidating and rebinding only set and clear a flag.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowSpeckersListingBindingImpl extends RowSpeckersListingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers for each view id. Slot 0 is the root, so view_background goes to bindings[1]
    // and tvSpeckersName to bindings[5].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_background, 1);
    sViewsWithIds.put(R.id.llMainHolder, 2);
    sViewsWithIds.put(R.id.ivSpeckers, 3);
    sViewsWithIds.put(R.id.ivFlag, 4);
    sViewsWithIds.put(R.id.tvSpeckersName, 5);
  }

  /**
   * The root FrameLayout has no id in the map above and is held only here, not in a public field.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public RowSpeckersListingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0, plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RowSpeckersListingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are reordered to fit the parent constructor. For example, bindings[4] (ivFlag)
    // comes first and bindings[1] (viewBackground) comes last.
    super(bindingComponent, root, 0
        , (com.app.myjuno.view.EqualCircleImageView) bindings[4]
        , (com.app.myjuno.view.EqualCircleImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (jack.advancedwidgets.AdvancedTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's lookup tag is cleared before setRootTag records this binding on it. invalidateAll
    // then sets the flag to 0x1, so hasPendingBindings reports work until executeBindings clears
    // it.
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
      mDirtyFlags = 0;
    }
  }
}
