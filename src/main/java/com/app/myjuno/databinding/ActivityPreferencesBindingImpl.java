/*
 * Concrete binding for activity_preferences that locates its views in one pass and forwards
 * rebinding work to the included toolbar binding. Its static tables tell mapBindings which array
 * slot each view lands in. The constructor hands those slots to the parent fields, registers the
 * toolbar as a contained binding and marks everything dirty. Only the toolbar has bindings to run,
 * so a rebind clears the dirty bits and then runs the toolbar's own pending bindings.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityPreferencesBindingImpl extends ActivityPreferencesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: index 0 is the root, 1 the included toolbar, and 2 to 6 the views with ids
    // listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Declares that the root (slot 0) includes R.layout.toolbar under the tag "toolbar", and that
    // its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu, 2);
    sViewsWithIds.put(R.id.log_out, 3);
    sViewsWithIds.put(R.id.logout_text, 4);
    sViewsWithIds.put(R.id.support, 5);
    sViewsWithIds.put(R.id.about, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityPreferencesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree from root and fills an Object[7] using the two static
    // tables; the private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPreferencesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields: the toolbar binding, as local field id 0. Slot
    // order here follows the parent constructor's parameters; for example, bindings[6] becomes
    // about.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets the toolbar binding report its changes back here through onFieldChange with local field
    // id 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only bit 0x2 here, then invalidates the toolbar separately so that both bindings
          // rebind.
          mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here too, so callers need only check this
    // binding.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all change from the toolbar sets bit 0x1 and is reported as handled; any other
   * field id returns false.
   */
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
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
    // Runs the toolbar's pending bindings after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
