/*
 * Builds RowCommentBinding from an inflated comment row. Eight view ids map to slots 1 to 8 of a
 * nine-slot array filled by mapBindings, and slot 0 holds the root LinearLayout. The constructor
 * casts each slot to the type the parent constructor expects. With no variables or observed
 * fields, a rebind only resets the dirty flag.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class RowCommentBindingImpl extends RowCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.txtDate maps to 8, so bindings[8] is cast to OkTextView and becomes
        // txtDate. The 9 passed to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.rv_contact, 1);
        sViewsWithIds.put(R.id.ivUSerImage, 2);
        sViewsWithIds.put(R.id.rvCommentMain, 3);
        sViewsWithIds.put(R.id.txtUserName, 4);
        sViewsWithIds.put(R.id.txtComment, 5);
        sViewsWithIds.put(R.id.llCommentOption, 6);
        sViewsWithIds.put(R.id.img_firstdot, 7);
        sViewsWithIds.put(R.id.txtDate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not the slot numbers; imgFirstdot comes
        // first but reads slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.vanniktech.emoji.EmojiTextView) bindings[5]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[8]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[4]
            );
        // The root has no public field in RowCommentBinding, so it is kept privately from slot 0
        // and its locating tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, leaving it at 1 and
        // scheduling one rebind.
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
        // Accepts any variableId without storing the value, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and hasPendingBindings reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
