/*
 * Fills the row_event_listing fields by looking up each id-bearing view once, and keeps a single
 * dirty flag as its only state. Construction maps the view tree into a ten-slot array, casts the
 * slots into the inherited fields, tags the root and marks the binding dirty. executeBindings just
 * clears the flag, so no view content is set here.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowEventListingBindingImpl extends RowEventListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so ids start at 1; ivEditEvent, for example, gets slot 5 and arrives in
     * the constructor as bindings[5].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.click_connect, 1);
        sViewsWithIds.put(R.id.rlMainLayout, 2);
        sViewsWithIds.put(R.id.flMainView, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivEditEvent, 5);
        sViewsWithIds.put(R.id.tvEventDate, 6);
        sViewsWithIds.put(R.id.tvEventName, 7);
        sViewsWithIds.put(R.id.tvEventAddress, 8);
        sViewsWithIds.put(R.id.llSpeckers, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowEventListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowEventListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (jack.advancedwidgets.AdvancedTextView) bindings[8]
            , (jack.advancedwidgets.AdvancedTextView) bindings[6]
            , (jack.advancedwidgets.AdvancedTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root, then setRootTag links root to this binding so a
        // later bind on the same view can return it.
        this.mboundView0.setTag(null);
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
            // Right after construction the flag is 1, so this reports true until executeBindings
            // has run.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
