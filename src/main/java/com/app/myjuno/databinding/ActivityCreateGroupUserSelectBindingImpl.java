/*
 * Concrete binding for activity_create_group_user_select. Two static tables tell mapBindings where
 * each view lands in an eight-slot array: slot 0 is the root LinearLayout, slot 1 the included
 * toolbar's binding, slots 2 to 7 the views with ids. The constructor hands those slots to the
 * superclass fields, registers the toolbar binding as a child, and marks everything dirty.
 * mDirtyFlags, guarded by synchronized(this), records a toolbar change (bit 0) and a full
 * invalidation (bit 1); executeBindings clears it and rebinds only the toolbar, since the layout
 * declares no variables.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityCreateGroupUserSelectBindingImpl extends ActivityCreateGroupUserSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; setIncludes(0, ...) says the toolbar layout is included under the
        // view in slot 0 and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array and must match the cast in the constructor;
        // for example edtUserSearch maps to 4, which the constructor reads as bindings[4].
        sViewsWithIds.put(R.id.tvHeaderMessage, 2);
        sViewsWithIds.put(R.id.tvNumberOfPeople, 3);
        sViewsWithIds.put(R.id.edtUserSearch, 4);
        sViewsWithIds.put(R.id.rvFriendListing, 5);
        sViewsWithIds.put(R.id.rvUserListing, 6);
        sViewsWithIds.put(R.id.tvNextStep, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateGroupUserSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the eight-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupUserSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding is observed as local field 0, which
        // is the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view after the mapping has read it.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding, so its changes reach onFieldChange and its
        // rebinding follows this one.
        setContainedBinding(this.toolbarUserListing);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // overwrites that with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar too, so one call rebinds the whole tree.
        toolbarUserListing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the nested toolbar binding is dirty.
        if (toolbarUserListing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the value is discarded and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested toolbar binding observes the same lifecycle as this one.
        toolbarUserListing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarUserListing((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarUserListing(com.app.myjuno.databinding.ToolbarBinding ToolbarUserListing, int fieldId) {
        // Only BR._all sets bit 0 and reports a change; any other field id is ignored and returns
        // false.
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
            // Flags are cleared under the lock before rebinding, so a change arriving during
            // executeBindingsOn sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarUserListing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarUserListing
        flag 1 (0x2L): null
    flag mapping end*/
}
