/*
 * Concrete binding for the choose-plan layout. It has no variables of its own and only forwards
 * work to the included toolbar binding. The constructor maps the inflated tree into a slot array,
 * hands the slots to the parent's fields, links the toolbar as a contained binding and invalidates
 * everything so the next frame runs executeBindings. Dirty state lives in mDirtyFlags under the
 * instance lock, and each lifecycle method acts on this binding first and then on
 * toolbarChoosePlan.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityChoosePlanBindingImpl extends ActivityChoosePlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the include tagged "toolbar" under slot 0 stored at 1 and
        // inflated from R.layout.toolbar, and the views found by id at 2 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPlans, 2);
        sViewsWithIds.put(R.id.rvFeatures, 3);
        sViewsWithIds.put(R.id.tvContinue, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChoosePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the superclass constructor runs, so the array is built
        // here and handed through this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChoosePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers from the static block. For example R.id.rvFeatures was put
        // at 3, so bindings[3] becomes rvFeatures. The 1 reserves one observable field, the
        // toolbar at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root layout.
        this.mboundView0.setTag(null);
        // Links the toolbar so its rebind requests go through this binding.
        setContainedBinding(this.toolbarChoosePlan);
        // Stores this binding on the root so a later bind(root) finds it instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 outright instead of OR-ing it in, then invalidates the child so
                // both sides rebind.
                mDirtyFlags = 0x2L;
        }
        toolbarChoosePlan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone is enough to report true.
        if (toolbarChoosePlan.hasPendingBindings()) {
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
        // Passes the same owner down so the toolbar's observers follow this screen's lifecycle.
        toolbarChoosePlan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarChoosePlan((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarChoosePlan(com.app.myjuno.databinding.ToolbarBinding ToolbarChoosePlan, int fieldId) {
        // Only BR._all, a change of the whole toolbar object, sets flag 0; finer property ids
        // return false and schedule nothing.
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
            // Reading and clearing under one lock keeps an invalidation that arrives mid-pass for
            // the next pass instead of wiping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, so parent and child update in the
        // same frame.
        executeBindingsOn(toolbarChoosePlan);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarChoosePlan
        flag 1 (0x2L): null
    flag mapping end*/
}
