/*
 * Concrete binding for row_announcements_feed. The constructor has mapBindings collect the
 * inflated tree into a 46-slot array, passes the slots by position to the parent constructor, and
 * wraps slot 2 in a LinkPreviewBinding. Views with ids get their slot from the sViewsWithIds
 * table. No variables or observable fields are handled, so the rebind cycle only moves mDirtyFlags
 * between set and cleared: construction and invalidateAll set it and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.app.myjuno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

public class RowAnnouncementsFeedBindingImpl extends RowAnnouncementsFeedBinding {

    /**
     * Null, so mapBindings receives no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes each view id's slot in the bindings array; slots 0 to 2 have no entry here and are
        // filled by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.rvTrending maps to 3, so mapBindings stores that view at bindings[3], and
        // the constructor casts it to RelativeLayout and passes it as rvTrending.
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

    public RowAnnouncementsFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 46 sizes the array for slots 0 to 45, the highest slot in sViewsWithIds being 45; a
        // new id needs both a new slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at its slot and the parameter order of the parent
     * constructor; for example, slot 23 (allmoment_video_frame) goes first, as the ImageView
     * allmomentVideoFrame. The 0 means no observable fields are tracked, which is why
     * onFieldChange has nothing to report.
     */
    private RowAnnouncementsFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags on slots 1 and 0 once they are mapped; setRootTag then tags root with
        // this object so DataBindingUtil.getBinding can find it from the root.
        this.llInclude.setTag(null);
        this.main.setTag(null);
        Object temp_mboundView1 = bindings[2];
        // An empty slot 2 leaves mboundView1 null instead of passing null into
        // LinkPreviewBinding.bind.
        this.mboundView1 = (temp_mboundView1 != null) ? com.app.myjuno.databinding.LinkPreviewBinding.bind((android.view.View)temp_mboundView1) : null;
        setRootTag(root);
        // Runs last, once every field and tag is in place, because it requests a rebind of this
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever was set with bit 0 alone; for example, the initial
                // 0xffffffffffffffff becomes 0x1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work, which holds between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; this class keeps no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 no observed field exists whose
        // change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here; no view is touched, and
            // hasPendingBindings turns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
