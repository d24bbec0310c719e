/*
 * Fills the row_phrases binding by locating its views once and then tracking a single dirty flag.
 * The public constructor collects views with mapBindings. The private constructor casts the slots
 * into the base fields and requests a first binding pass. executeBindings only clears the flag,
 * because the layout binds no variables or observable fields.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

public class RowPhrasesBindingImpl extends RowPhrasesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-bearing view a slot in the bindings array. Slot 0 is reserved for the
        // root, found through its layout tag, so the image is slot 1 and the text is slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPhrasesImage, 1);
        sViewsWithIds.put(R.id.tvPhrases, 2);
    }

    public RowPhrasesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowPhrasesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EqualCircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tag used to find the root during mapping, before setRootTag stores
        // this binding on the root.
        this.llMainHolder.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit this layout uses, replacing whatever was there.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, and again after each invalidateAll.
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
        // No observable fields are registered, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view property is changed.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set and is narrowed to 0x1 by invalidateAll during construction, since
     * field initializers run right after the superclass constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
