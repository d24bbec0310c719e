/*
 * Fills RowDiscussionFeedBinding from an inflated row. A static table maps 43 view ids to slots 3
 * to 45, mapBindings fills a 46-slot array from the root, and the constructor casts each slot into
 * the parent's fields. Slot 0 is the root and slot 1 is llInclude. Slot 2 is an included layout,
 * wrapped as a LinkPreviewBinding and kept privately. The row declares no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myjuno.R;

public class RowDiscussionFeedBindingImpl extends RowDiscussionFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 have no entry here because mapBindings does not find them by id. Example:
        // R.id.seekMusic maps to 30, so bindings[30] is cast to SeekBar and becomes seekMusic.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvTrending, 3);
        sViewsWithIds.put(R.id.rvTrendingHeader, 4);
        sViewsWithIds.put(R.id.txt_playlists, 5);
        sViewsWithIds.put(R.id.txt_New_playlists, 6);
        sViewsWithIds.put(R.id.rlTrending, 7);
        sViewsWithIds.put(R.id.rv_layout, 8);
        sViewsWithIds.put(R.id.momentrow_rlTop, 9);
        sViewsWithIds.put(R.id.lv_mainheader, 10);
        sViewsWithIds.put(R.id.ivUserProfile, 11);
        sViewsWithIds.put(R.id.lv_name, 12);
        sViewsWithIds.put(R.id.user_txtName, 13);
        sViewsWithIds.put(R.id.tvDiscussionTime, 14);
        sViewsWithIds.put(R.id.discussion_option, 15);
        sViewsWithIds.put(R.id.img_firstdot, 16);
        sViewsWithIds.put(R.id.moment_rvcontent, 17);
        sViewsWithIds.put(R.id.tvDiscussionText, 18);
        sViewsWithIds.put(R.id.moment_imgview, 19);
        sViewsWithIds.put(R.id.moment_rvoneimg, 20);
        sViewsWithIds.put(R.id.moment_llone_img1, 21);
        sViewsWithIds.put(R.id.rl_allmomentvideo, 22);
        sViewsWithIds.put(R.id.allmoment_video_frame, 23);
        sViewsWithIds.put(R.id.allmoment_videoplay, 24);
        sViewsWithIds.put(R.id.rvMusic, 25);
        sViewsWithIds.put(R.id.rvpausePlay, 26);
        sViewsWithIds.put(R.id.img_play_pause, 27);
        sViewsWithIds.put(R.id.progressMusic, 28);
        sViewsWithIds.put(R.id.rvMusicLayout, 29);
        sViewsWithIds.put(R.id.seekMusic, 30);
        sViewsWithIds.put(R.id.txtDurationStart, 31);
        sViewsWithIds.put(R.id.txtDurationEnd, 32);
        sViewsWithIds.put(R.id.horizontalView, 33);
        sViewsWithIds.put(R.id.llLike, 34);
        sViewsWithIds.put(R.id.moment_likecoment, 35);
        sViewsWithIds.put(R.id.ivLikeUnlike, 36);
        sViewsWithIds.put(R.id.rvCircularImage, 37);
        sViewsWithIds.put(R.id.img_firstLike, 38);
        sViewsWithIds.put(R.id.lvImg_secondLike, 39);
        sViewsWithIds.put(R.id.img_secondLike, 40);
        sViewsWithIds.put(R.id.lvLike, 41);
        sViewsWithIds.put(R.id.moment_txtcountlike, 42);
        sViewsWithIds.put(R.id.moment_likecoment_count, 43);
        sViewsWithIds.put(R.id.moment_txtcountcomment, 44);
        sViewsWithIds.put(R.id.txtDonet, 45);
    }
    // views
    @Nullable
    private final com.app.myjuno.databinding.LinkPreviewBinding mboundView1;

    public RowDiscussionFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is one more than the highest slot, 45; a smaller size would put txtDonet's slot
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private RowDiscussionFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. A view whose real type differs from its cast
        // throws ClassCastException here, when the row is created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[33]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[38]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[44]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.SeekBar) bindings[30]
            , (com.vanniktech.emoji.EmojiTextView) bindings[18]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[14]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[6]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[5]
            , (com.app.myjuno.mymanuplay.uc.OkTextView) bindings[13]
            );
        // Clears the tags on llInclude and the root, which served only to locate them.
        this.llInclude.setTag(null);
        this.main.setTag(null);
        // Slot 2 is the included layout's root. Because sIncludes is null, that layout is bound
        // here by calling LinkPreviewBinding.bind directly. mboundView1 stays null if the slot is
        // empty.
        Object include1 = bindings[2];
        this.mboundView1 = (include1 != null) ? com.app.myjuno.databinding.LinkPreviewBinding.bind((android.view.View) include1) : null;
        // Links root to this binding so a later lookup on the same view returns it.
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones mDirtyFlags into 1 and scheduling
        // one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, since nothing else can be dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // change from another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId without storing the value, since the row has no variables.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views, so resetting the flag is the whole rebind, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the 0 passed to the parent, so every
        // change is reported as ignored.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
