/*
 * Concrete binding for activity_all_comment with no layout variables, so its binding pass only
 * clears a dirty flag. The static table maps nine view ids to slots in the array that mapBindings
 * fills. The private constructor casts each slot to the field type the base constructor expects,
 * and slot 0 becomes llCommentMain.
 */
package com.app.myjuno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.vanniktech.emoji.EmojiEditText;

public class ActivityAllCommentBindingImpl extends ActivityAllCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the array returned by mapBindings and must match the cast in the
        // private constructor; for example, edtMessage maps to 8 and is read from bindings[8] as
        // an EmojiEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.rvCommentListing, 2);
        sViewsWithIds.put(R.id.tvNoRecord, 3);
        sViewsWithIds.put(R.id.llBottom, 4);
        sViewsWithIds.put(R.id.rvBottom, 5);
        sViewsWithIds.put(R.id.messageLayout, 6);
        sViewsWithIds.put(R.id.smily_icon, 7);
        sViewsWithIds.put(R.id.edtMessage, 8);
        sViewsWithIds.put(R.id.tvSend, 9);
    }

    public ActivityAllCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAllCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EmojiEditText) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[7]
            , (OkTextView) bindings[3]
            , (OkTextView) bindings[9]
            );
        // Clears the tag that marked the root for mapBindings, then tags the root with this
        // binding.
        this.llCommentMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit, since there are no variables to track separately.
                mDirtyFlags = 1L;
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



    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Returns true for every variableId without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With nothing to bind it only resets the dirty flags, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
