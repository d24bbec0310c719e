/*
 * Binds the manage-group layout to typed view fields and forwards work to the one included toolbar
 * binding. The public constructor maps the view tree into an eleven-slot array; the private one
 * casts the slots into the parent's fields, marks the toolbar as contained, tags the root and
 * invalidates. Under the instance lock, mDirtyFlags gets 0x1 when the toolbar reports a change and
 * 0x2 from invalidateAll. executeBindings only clears those bits and rebinds the toolbar.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jack.advancedwidgets.AdvancedEditText;

public class ActivityManageGroupBindingImpl extends ActivityManageGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0, the toolbar include in slot 1 (from the toolbar layout), and nine
        // id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.app.myjuno.R.layout.toolbar});
        // Ids take slots 2 to 10; for example, svManageGroup goes to slot 2 and is passed to the
        // parent as its seventh view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.myjuno.R.id.svManageGroup, 2);
        sViewsWithIds.put(com.app.myjuno.R.id.rlImage, 3);
        sViewsWithIds.put(com.app.myjuno.R.id.ic_takepicture, 4);
        sViewsWithIds.put(com.app.myjuno.R.id.rlCaptuer, 5);
        sViewsWithIds.put(com.app.myjuno.R.id.etGroupName, 6);
        sViewsWithIds.put(com.app.myjuno.R.id.toggleGroup, 7);
        sViewsWithIds.put(com.app.myjuno.R.id.llAddPeople, 8);
        sViewsWithIds.put(com.app.myjuno.R.id.rvUserListing, 9);
        sViewsWithIds.put(com.app.myjuno.R.id.tvUpdateGroup, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityManageGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-element array from the view tree using the two tables above,
        // before any field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityManageGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots. Each cast must match the view's
        // type in the layout, or a ClassCastException is thrown here. The 1 means one observed
        // local field, the toolbar, at id 0.
        super(bindingComponent, root, 1
            , (AdvancedEditText) bindings[6]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ToggleButton) bindings[7]
            , (com.app.myjuno.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Parents the toolbar binding to this one, so the toolbar rebinds through this binding's
        // executeBindings.
        setContainedBinding(this.toolbarManageGroup);
        setRootTag(root);
        // The initializer's all-ones value is overwritten with 0x2 here, and the first bind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces rather than adds to the flags; the toolbar's own dirty state is
                // reset by the next call.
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
        // Pending toolbar work counts even when this binding's flags are zero.
        if (toolbarManageGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbarManageGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarManageGroup((com.app.myjuno.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarManageGroup(com.app.myjuno.databinding.ToolbarBinding ToolbarManageGroup, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2: for example, 0x2 becomes 0x3. Returning true tells
                    // the library a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before binding the toolbar means a change during that bind sets a new bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarManageGroup);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so any id is accepted and its value ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarManageGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
