/*
 * Implements the change-password binding on the same pattern as the change-email one, with three
 * password input layouts and their edit fields in place of the single email pair. The inflated
 * tree is mapped once into an array of 11, each slot is cast to a typed field, and the included
 * toolbar binding is the only child that is observed. Toolbar changes set flag bit 0 through
 * onFieldChange, and executeBindings clears the flags and rebinds the toolbar, since the layout
 * has no variables of its own. Construction ends with invalidateAll, which requests the first
 * rebind.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the included toolbar, and 2 to 10 the views with ids
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Declares that the root (index 0) includes R.layout.toolbar under the tag toolbar, bound
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to its slot; mapBindings puts the view with that id at that index.
        sViewsWithIds.put(R.id.svManageGroup, 2);
        sViewsWithIds.put(R.id.llLogin, 3);
        sViewsWithIds.put(R.id.input_layout_oldPassword, 4);
        sViewsWithIds.put(R.id.etOldPassword, 5);
        sViewsWithIds.put(R.id.input_layout_NewPassword, 6);
        sViewsWithIds.put(R.id.etNewPassword, 7);
        sViewsWithIds.put(R.id.input_layout_copassword, 8);
        sViewsWithIds.put(R.id.etConfirmPassword, 9);
        sViewsWithIds.put(R.id.tvChangePassword, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes its array to 11, matching the IncludedLayouts count above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first one is
        // bindings[9], filled for R.id.etConfirmPassword and cast to TextInputEditText, while
        // bindings[5] for etOldPassword comes third.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding, so its change events come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbarRegisterDevice);
        // Attaches this binding to the root view, so binding that same view again finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), which has no variable behind it and serves only to mark the
                // binding dirty.
                mDirtyFlags = 0x2L;
        }
        toolbarRegisterDevice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind makes the whole binding count as pending.
        if (toolbarRegisterDevice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the id and value are ignored and true comes back
        // for all ids.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar shares the parent's lifecycle owner.
        toolbarRegisterDevice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarRegisterDevice((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarRegisterDevice(com.app.myjuno.databinding.ToolbarBinding ToolbarRegisterDevice, int fieldId) {
        // Only BR._all, a change to the whole toolbar binding, marks flag bit 0 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock first means a change raised while the toolbar rebinds
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarRegisterDevice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarRegisterDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
