/*
 * Builds the concrete binding for row_specker_list. It walks the inflated tree once, collects the
 * views into an array indexed by id, and passes them to the parent constructor. The layout
 * declares no variables or observables, so a rebind only clears a dirty flag and never writes to a
 * view.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowSpeckerListBindingImpl extends RowSpeckerListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so
    // ivSpeckers goes to bindings[1] and ivFlag to bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSpeckers, 1);
    sViewsWithIds.put(R.id.ivFlag, 2);
  }

  /**
   * Starts with every bit set, becomes 0x1 in invalidateAll, and drops to 0 in executeBindings.
   * hasPendingBindings reports true for any value other than 0.
   */
  private long mDirtyFlags = -1L;

  public RowSpeckerListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root LinearLayout at 0, plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RowSpeckerListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
        , (com.app.myjuno.view.EqualCircleImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the lookup tag the root carried from the layout. setRootTag then stores this binding
    // on the root so that bind can find it later.
    this.llMainHolder.setTag(null);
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
