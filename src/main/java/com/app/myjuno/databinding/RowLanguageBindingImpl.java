/*
 * Binds row_language by walking the inflated tree once and mapping the root RelativeLayout and six
 * views with ids into a seven-slot array, whose entries go to the parent constructor in its
 * parameter order. The layout declares no variables or observed fields. The dirty flag therefore
 * only records that a first pass is due: the constructor's invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class RowLanguageBindingImpl extends RowLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot, and slot 0 is kept for the root, so the array handed to
        // mapBindings needs 7 entries. For example, the view with id flag lands in bindings[2].
        sViewsWithIds.put(R.id.llMainHolder, 1);
        sViewsWithIds.put(R.id.flag, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.check, 4);
        sViewsWithIds.put(R.id.tvSubPlan, 5);
        sViewsWithIds.put(R.id.img_disable, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots in a single walk of the tree; the private constructor then
        // only casts and hands out the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: check is bindings[4] and
        // flag is bindings[2]. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root is not exposed by the parent class, so it is held here; slot 0 is always the
        // root passed to mapBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines; assigning it replaces whatever was
                // there, including the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value held before the
            // first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock; with no bound expressions the copy is not used
        // any further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
