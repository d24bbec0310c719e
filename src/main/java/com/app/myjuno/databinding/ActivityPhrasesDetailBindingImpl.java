/*
 * Binds the phrases-detail layout's views to typed fields, with no included layout, no variables
 * and nothing observed. Construction maps an eight-slot array, passes seven views to the parent,
 * tags the root and invalidates. mDirtyFlags has a single meaningful bit, 0x1, which is set by
 * invalidateAll and cleared by executeBindings; binding does nothing beyond that.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhrasesDetailBindingImpl extends ActivityPhrasesDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Seven ids take slots 1 to 7; with the root at 0, that makes the 8 slots used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.myjuno.R.id.back_icon, 1);
        sViewsWithIds.put(com.app.myjuno.R.id.tvTitle, 2);
        sViewsWithIds.put(com.app.myjuno.R.id.rvListing, 3);
        sViewsWithIds.put(com.app.myjuno.R.id.tvNoRecord, 4);
        sViewsWithIds.put(com.app.myjuno.R.id.llFlag, 5);
        sViewsWithIds.put(com.app.myjuno.R.id.ivMyFirstLanguage, 6);
        sViewsWithIds.put(com.app.myjuno.R.id.ivSecondLanguage, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPhrasesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array: the root plus the seven id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPhrasesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the parent tracks no observables. The arguments follow
        // parent-parameter order, so bindings[1] comes first and bindings[6] comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[6]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root is a FrameLayout here; this cast must match the layout's root type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the initializer's all-ones value on the first
                // call.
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
        // With no child binding, only this binding's own flags decide whether work is pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so any change notification returns false and triggers no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and its value ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
