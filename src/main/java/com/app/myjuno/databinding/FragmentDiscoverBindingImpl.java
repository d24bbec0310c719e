/*
 * Concrete binding for the discover fragment. It maps the root LinearLayout, an included toolbar
 * and two id-bearing views into four slots. The included ToolbarBinding is tracked as observed
 * local field 0, so invalidation, pending-work checks, lifecycle owner and binding execution are
 * each passed on to it as well. There are no variables, so this binding's own executeBindings
 * updates no views of its own and only clears flags before running the toolbar's bindings.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in total. Under the root (index 0), the toolbar layout is included into slot 1;
    // the other two views take slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvAdvertisement, 2);
    sViewsWithIds.put(R.id.tvNoRecord, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed local field, which onFieldChange receives as id 0 for the
    // toolbar binding.
    super(bindingComponent, root, 1
        , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks profileToolbar as contained in this binding, so its changes are seen here as local
    // field 0.
    setContainedBinding(this.profileToolbar);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, which is separate from the 0x1 bit that onChangeProfileToolbar sets.
      mDirtyFlags = 2L;
    }
    // The nested binding must be invalidated too, or the toolbar's views would not be rebound
    // along with this layout.
    profileToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending only in the included toolbar still counts, so a caller waiting for this binding
    // also waits for the toolbar.
    if (profileToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding receives the same owner, so both use the same lifecycle.
    profileToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field id 0 is the toolbar binding registered by setContainedBinding. Any other id is not
        // observed and returns false.
        return onChangeProfileToolbar((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileToolbar(ToolbarBinding ProfileToolbar, int fieldId) {
    switch (fieldId) {
      // Only a BR._all change marks this binding dirty, by setting bit 0x1. Any other fieldId
      // returns false and leaves the flags unchanged.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs any pending bindings of the included toolbar after this binding's flags are cleared.
    executeBindingsOn(profileToolbar);
  }
}
