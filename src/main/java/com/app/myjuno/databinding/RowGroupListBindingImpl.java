/*
 * Binds the group list row: eight child views are located by id into a nine-slot array, and the
 * root LinearLayout in slot 0 becomes the base class's mainLayout. The private constructor casts
 * each slot to its widget type in base parameter order, tags the root and schedules a pass. That
 * pass only clears the single dirty bit, because no view values are bound.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class RowGroupListBindingImpl extends RowGroupListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 8 follow this listing, leaving 0 for the root.
        sViewsWithIds.put(R.id.ivGroupImage, 1);
        sViewsWithIds.put(R.id.tvGroupName, 2);
        sViewsWithIds.put(R.id.ivFirstUser, 3);
        sViewsWithIds.put(R.id.ivSecondUser, 4);
        sViewsWithIds.put(R.id.ivThirdUser, 5);
        sViewsWithIds.put(R.id.llCount, 6);
        sViewsWithIds.put(R.id.tvUserCount, 7);
        sViewsWithIds.put(R.id.ivEditGroup, 8);
    }
    // views

    public RowGroupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base parameter order: ivEditGroup (8), ivFirstUser (3), ivGroupImage (1),
        // ivSecondUser (4), ivThirdUser (5), llCount (6), root (0), tvGroupName (2), tvUserCount
        // (7).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[3]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[1]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[4]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // mainLayout is the root, so its layout tag is cleared through that field after mapping.
        this.mainLayout.setTag(null);
        // Stores this binding on the root for later retrieval from the view.
        setRootTag(root);
        // Kept last so the first scheduled pass runs only on a fully built binding.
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
            // Reports work while the dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Holds no variables, so any id returns true and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is consumed atomically under the lock, so an invalidation arriving after
            // this block starts a new pass.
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
