/*
 * Binds the activity_register_device layout. mapBindings fills ten slots: the root LinearLayout in
 * slot 0, the toolbar include in slot 1 and eight id-mapped views in slots 2 to 9. The constructor
 * passes these to the parent class and registers the toolbar as a contained binding. Invalidation,
 * pending checks, lifecycle owner and execution are each applied here and then to the toolbar.
 * Toolbar changes raise bit 0x1 of the dirty flags, and a full refresh raises bit 0x2.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityRegisterDeviceBindingImpl extends ActivityRegisterDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are the root, the toolbar include and the eight ids below, so the size must
        // grow if views are added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, from llDeviceType at 2 to tvCreateGroup at 9.
        sViewsWithIds.put(R.id.llDeviceType, 2);
        sViewsWithIds.put(R.id.tvDeviceType, 3);
        sViewsWithIds.put(R.id.llDeviceSerial, 4);
        sViewsWithIds.put(R.id.etDeviceSerialNumber, 5);
        sViewsWithIds.put(R.id.etUserEmail, 6);
        sViewsWithIds.put(R.id.textMessage, 7);
        sViewsWithIds.put(R.id.linearMainTransferOwnership, 8);
        sViewsWithIds.put(R.id.tvCreateGroup, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by the parent's parameters, not by slot. For example,
        // etDeviceSerialNumber comes first from slot 5, and the toolbar is seventh from slot 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar's rebind requests go through this binding.
        setContainedBinding(this.toolbarRegisterDevice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. The toolbar is invalidated too so both layouts redraw
                // together.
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
        // Reports pending work when either this binding's flags or the toolbar's are set.
        if (toolbarRegisterDevice.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle as this layout.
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
        // Only a BR._all notification from local field 0 sets bit 0x1 and returns true, which lets
        // the base class schedule a rebind. Other field ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, executing bindings only means clearing the flags and
        // running the toolbar's pending bindings.
        executeBindingsOn(toolbarRegisterDevice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarRegisterDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
