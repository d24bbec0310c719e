/*
 * Connects the XMPP chat layout to its binding. The static table gives each of the 33 views with
 * an id a slot from 1 to 33, after the root at slot 0. mapBindings fills a 34-slot array from the
 * view tree. The constructor then casts each slot into the superclass field, in that class's
 * parameter order. The layout declares no variables, so rebinding only resets the dirty flag.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class ActivityChatXmppBindingImpl extends ActivityChatXmppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor; for example,
        // R.id.etMessage is slot 27 and is cast to EmojiEditText.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvGroupType, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.edtUserSearch, 6);
        sViewsWithIds.put(R.id.llUnFriend, 7);
        sViewsWithIds.put(R.id.tvLoadmore, 8);
        sViewsWithIds.put(R.id.rvChat, 9);
        sViewsWithIds.put(R.id.llTyping, 10);
        sViewsWithIds.put(R.id.rlTypingView, 11);
        sViewsWithIds.put(R.id.chatImageReceiver, 12);
        sViewsWithIds.put(R.id.dots, 13);
        sViewsWithIds.put(R.id.rlTypingViewSecond, 14);
        sViewsWithIds.put(R.id.chatImageReceiverSecond, 15);
        sViewsWithIds.put(R.id.dotsSecond, 16);
        sViewsWithIds.put(R.id.tvUserTyping, 17);
        sViewsWithIds.put(R.id.llCount, 18);
        sViewsWithIds.put(R.id.llviewquote, 19);
        sViewsWithIds.put(R.id.tvUserName, 20);
        sViewsWithIds.put(R.id.tvMessage, 21);
        sViewsWithIds.put(R.id.ivReplyClose, 22);
        sViewsWithIds.put(R.id.tagListview, 23);
        sViewsWithIds.put(R.id.llviewbottom, 24);
        sViewsWithIds.put(R.id.messageLayout, 25);
        sViewsWithIds.put(R.id.smily_icon, 26);
        sViewsWithIds.put(R.id.etMessage, 27);
        sViewsWithIds.put(R.id.ivShowKeyboard, 28);
        sViewsWithIds.put(R.id.tvSend, 29);
        sViewsWithIds.put(R.id.rvKeyboardView, 30);
        sViewsWithIds.put(R.id.llTapHold, 31);
        sViewsWithIds.put(R.id.tvTapAndTalk, 32);
        sViewsWithIds.put(R.id.ivclosekeyboard, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatXmppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root plus the 33 ids mapped above; the array needs one more entry than the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityChatXmppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so the first is
        // slot 12 (chatImageReceiver) and the second is slot 15. A cast that does not match the
        // view's real type throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.app.myjuno.view.EqualCircleImageView) bindings[12]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[15]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[13]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.vanniktech.emoji.EmojiEditText) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.app.myjuno.view.EqualCircleImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.vanniktech.emoji.EmojiTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // The root LinearLayout has no id, so it is kept in this private field, and its tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the single flag so that a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones value from the field initializer
                // while the constructor runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so an invalidate from another thread cannot
        // slip in between.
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
