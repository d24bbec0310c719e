/*
 * Connects the onboarding layout's views to typed fields and relays invalidation, lifecycle and
 * rebinding to the included toolbar binding. A six-slot array from mapBindings feeds the parent
 * constructor; the toolbar is then made a contained binding, the root is tagged, and everything is
 * invalidated. mDirtyFlags, changed only under the instance lock, uses 0x1 for toolbar changes and
 * 0x2 for full invalidation. executeBindings clears it and rebinds only the toolbar.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the toolbar include at 1 (inflated from the toolbar layout),
        // and four id views at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.myjuno.R.id.svManageGroup, 2);
        sViewsWithIds.put(com.app.myjuno.R.id.mainLayout, 3);
        sViewsWithIds.put(com.app.myjuno.R.id.txtregister, 4);
        sViewsWithIds.put(com.app.myjuno.R.id.txtChoose, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 6-element array using the include and
        // id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent-parameter order, not slot order; for example, txtChoose in
        // slot 5 comes before txtregister in slot 4. A cast that disagrees with the layout's view
        // type throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarManageGroup);
        setRootTag(root);
        // Replaces the initializer's all-ones flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any toolbar bit; the toolbar is invalidated on its own next.
                mDirtyFlags = 0x2L;
        }
        toolbarManageGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can have pending work while this binding's own flags are 0.
        if (toolbarManageGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarManageGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is watched; any other id returns false.
                return onChangeToolbarManageGroup((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarManageGroup(com.app.myjuno.databinding.ToolbarBinding ToolbarManageGroup, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a flag value of 0x2 becomes 0x3. Returning true makes the library
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar binds, so a change reported during that bind still sets a
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarManageGroup);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so the value is ignored and true is returned.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarManageGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
