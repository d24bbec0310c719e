/*
 * Binds the profile screen's views to fields and keeps the included toolbar binding in step with
 * it. The constructor uses mapBindings and the two static tables to resolve views into a nine-slot
 * array, hands them to the superclass, registers the toolbar as child slot 0 and marks everything
 * dirty. Change notices from the toolbar set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * executeBindings clears the bits and then rebinds the toolbar, evaluating nothing else.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.BR;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root FrameLayout, 1 is the LinearLayout holding the include, 2 is
        // the toolbar binding, and 3 to 8 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include inside slot 1 gets its binding stored at slot 2, inflated from the toolbar
        // layout.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.app.myjuno.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.myjuno.R.id.ivProfile, 3);
        sViewsWithIds.put(com.app.myjuno.R.id.ivEditProfile, 4);
        sViewsWithIds.put(com.app.myjuno.R.id.tvUsername, 5);
        sViewsWithIds.put(com.app.myjuno.R.id.tvUserEmail, 6);
        sViewsWithIds.put(com.app.myjuno.R.id.tabsProfile, 7);
        sViewsWithIds.put(com.app.myjuno.R.id.viewpagerProfile, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, so the binding reads as pending before the first pass. Bit 0x1
     * means the toolbar changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the toolbar. Arguments follow the
        // superclass parameter order, not slot order: for example bindings[4] (cast to
        // EqualCircleImageView) comes before bindings[3] (cast to ImageView).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags that mapping used to find the root and the bound container.
        this.fragmentContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Routes the toolbar's change notices back into onFieldChange as local field 0.
        setContainedBinding(this.profileToolbar);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 bit is replaced; the toolbar is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        profileToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding has any dirty bit or while the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the toolbar observes the same lifecycle.
        profileToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileToolbar((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileToolbar(com.app.myjuno.databinding.ToolbarBinding ProfileToolbar, int fieldId) {
        // Only whole-object notices mark dirty; a notice for a specific field id is reported as
        // unhandled.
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
            // Flags are cleared before the toolbar runs, so a change raised while it executes sets
            // a bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(profileToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): profileToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
