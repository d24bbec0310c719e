/*
 * Fills the row_selectlanguage binding by locating its four views once and then tracking one dirty
 * flag. mapBindings collects the views. The private constructor casts the array entries into the
 * base class fields and schedules a first binding pass. executeBindings only clears the flag,
 * because the layout binds no variables or observable fields.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

public class RowSelectlanguageBindingImpl extends RowSelectlanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, found by its layout tag. The flag layout takes slot 1,
        // the first language image slot 2 and the second language image slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFlag, 1);
        sViewsWithIds.put(R.id.ivMyFirstLanguage, 2);
        sViewsWithIds.put(R.id.ivSecondLanguage, 3);
    }

    public RowSelectlanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSelectlanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: images from slots 2 and 3
        // first, then the flag layout from slot 1, then the root from slot 0 as mainLayout.
        super(bindingComponent, root, 0
            , (EqualCircleImageView) bindings[2]
            , (EqualCircleImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the layout tag on the root, which here is mainLayout, before setRootTag stores
        // this binding there.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this layout uses, replacing the previous flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id; no view reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; neither image nor layout is modified.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Field initializers run right after the superclass constructor, so
     * invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
