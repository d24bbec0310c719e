/*
 * Maps the wallet layout's four slots into FragmentWalletBinding and keeps the included toolbar
 * rebinding along with it. mapBindings puts the root LinearLayout in slot 0, the toolbar binding
 * in slot 1, and the tab strip and pager in slots 2 and 3. The constructor registers the toolbar
 * as observed child 0 and invalidates everything. Afterwards toolbar notices set bit 0x1 and
 * invalidateAll sets 0x2; executeBindings clears the flags and rebinds the toolbar.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.BR;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, toolbar include, tabs, pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.myjuno.R.id.tabsWallet, 2);
        sViewsWithIds.put(com.app.myjuno.R.id.viewpagerWallet, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is tabs, toolbar, pager, so slots 2, 1 and 3 are passed in that
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Toolbar notices now reach onFieldChange as local field 0.
        setContainedBinding(this.toolbarWallet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit; the toolbar is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        toolbarWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the toolbar has work, even when this binding is clean.
        if (toolbarWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWallet((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWallet(com.app.myjuno.databinding.ToolbarBinding ToolbarWallet, int fieldId) {
        // Only whole-object changes set the toolbar bit; any other field id returns false.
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
            // Cleared before the toolbar pass, so bits raised during it are kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarWallet);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing it.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
