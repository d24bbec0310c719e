/*
 * Concrete binding for row_chat_xmpp. mapBindings collects the views into a 14-slot array: slots 1
 * to 13 come from the id table, and slot 0, which has no entry, becomes llMainHolder. The private
 * constructor hands the slots by position to the parent. With no variables or observable fields,
 * rebinding only sets and clears mDirtyFlags.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowChatXmppBindingImpl extends RowChatXmppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.ivUser maps to slot 1, so bindings[1] is cast to EqualCircleImageView and
        // passed as the third parameter, ivUser.
        sViewsWithIds.put(R.id.ivUser, 1);
        sViewsWithIds.put(R.id.online, 2);
        sViewsWithIds.put(R.id.ivFlag, 3);
        sViewsWithIds.put(R.id.llUserName, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.llMesssage, 7);
        sViewsWithIds.put(R.id.ll_quote, 8);
        sViewsWithIds.put(R.id.tvQuoteName, 9);
        sViewsWithIds.put(R.id.tvQuoteMessage, 10);
        sViewsWithIds.put(R.id.tvMessage, 11);
        sViewsWithIds.put(R.id.tvReplay, 12);
        sViewsWithIds.put(R.id.ivReply, 13);
    }

    public RowChatXmppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 covers slots 0 to 13; a new id needs a new slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowChatXmppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast must match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.app.myjuno.view.EqualCircleImageView) bindings[3]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[13]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears slot 0's tag after mapping; setRootTag then attaches this object to root for
        // DataBindingUtil.getBinding.
        this.llMainHolder.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1; for example, the initial all-ones value becomes
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it; this class keeps no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
