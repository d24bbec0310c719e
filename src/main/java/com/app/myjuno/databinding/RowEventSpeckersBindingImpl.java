/*
 * Looks up the two image views of row_event_speckers once at construction and stores them, with
 * the root, in the inherited fields. A dirty flag under this object's lock is the only state.
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowEventSpeckersBindingImpl extends RowEventSpeckersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root LinearLayout is not listed; it fills slot 0 by itself, which is why mapBindings
        // is asked for 3 slots.
        sViewsWithIds.put(R.id.ivEventSpeckers, 1);
        sViewsWithIds.put(R.id.ivFlag, 2);
    }

    public RowEventSpeckersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowEventSpeckersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.app.myjuno.view.EqualCircleImageView) bindings[1]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is llMainHolder, so its tag is cleared through that field rather than a
        // separate root field.
        this.llMainHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
