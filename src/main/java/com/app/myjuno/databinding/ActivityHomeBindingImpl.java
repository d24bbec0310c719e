/*
 * Concrete binding for the home layout. It has no variables and mostly relays lifecycle and rebind
 * work to the included toolbar binding. Unlike the single-level layouts, the toolbar include sits
 * one level down, inside an inner LinearLayout, not directly under the root. Construction maps
 * thirteen slots, assigns the parent's twelve fields, links homeToolbar and invalidates both.
 * Afterwards mDirtyFlags, guarded by the instance lock, tracks whether a pass is due.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.BR;
import com.app.myjuno.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root FrameLayout at 0, an inner LinearLayout at 1 that holds the
        // "toolbar" include, the toolbar binding at 2, and ten id-mapped views at 3 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The first argument 1 says the include is found inside slot 1, not the root; the include
        // itself is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.userEmail, 5);
        sViewsWithIds.put(R.id.online, 6);
        sViewsWithIds.put(R.id.ivAdvertisement, 7);
        sViewsWithIds.put(R.id.soloChat, 8);
        sViewsWithIds.put(R.id.airChat, 9);
        sViewsWithIds.put(R.id.clikConnect, 10);
        sViewsWithIds.put(R.id.linearMyDeviceSetting, 11);
        sViewsWithIds.put(R.id.tvMyDeviceSetting, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array before super can run, so it is passed along through this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, while the indices follow the static
        // block. For example R.id.username was put at 4, so bindings[4] is the last argument,
        // username. The 1 reserves one observed field, the toolbar at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root FrameLayout is fragmentContainer; its binding tag is cleared here.
        this.fragmentContainer.setTag(null);
        // The inner LinearLayout in slot 1 has no public field; it is kept here only so its tag
        // can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Routes homeToolbar's rebind requests through this binding.
        setContainedBinding(this.homeToolbar);
        // Tags the root so bind(root) later returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 outright, then invalidates the toolbar so it rebinds as well.
                mDirtyFlags = 0x2L;
        }
        homeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending changes keeps this binding pending too.
        if (homeToolbar.hasPendingBindings()) {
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
        // Forwards the owner so the toolbar's observers share this layout's lifecycle.
        homeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is handled; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeToolbar((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeToolbar(com.app.myjuno.databinding.ToolbarBinding HomeToolbar, int fieldId) {
        // Only BR._all marks flag 0; individual toolbar properties do not.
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
            // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings as part of this pass.
        executeBindingsOn(homeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
