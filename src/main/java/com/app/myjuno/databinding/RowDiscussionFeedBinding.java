/*
 * Declares typed references to the 45 views of R.layout.row_discussion_feed and the static
 * factories that yield a binding for it. inflate creates a fresh view tree, and bind wraps one
 * already inflated from that layout. The forms without a component argument forward to the
 * deprecated forms with DataBindingUtil.getDefaultComponent(). RowDiscussionFeedBindingImpl
 * locates every view and passes it through the protected constructor, whose parameter order it
 * must follow exactly.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowDiscussionFeedBinding extends ViewDataBinding {

    /**
     * RowDiscussionFeedBindingImpl fills this from slot 23, the slot that
     * R.id.allmoment_video_frame maps to there.
     */
    @NonNull
    public final android.widget.ImageView allmomentVideoFrame;

    @NonNull
    public final android.widget.ImageView allmomentVideoplay;

    @NonNull
    public final android.widget.LinearLayout discussionOption;

    /**
     * Typed as plain View, so whatever view carries R.id.horizontalView (slot 33) passes the cast.
     */
    @NonNull
    public final android.view.View horizontalView;

    /**
     * imgFirstLike, imgSecondLike and ivUserProfile are CircleImageView, taken from slots 38, 40
     * and 11.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgFirstLike;

    @NonNull
    public final android.widget.ImageView imgFirstdot;

    @NonNull
    public final android.widget.ImageView imgPlayPause;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgSecondLike;

    @NonNull
    public final android.widget.ImageView ivLikeUnlike;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivUserProfile;

    /**
     * Taken from slot 1, which has no id entry in the Impl's table. The Impl clears this view's
     * tag once found. The included link preview in slot 2 is bound separately there and not
     * exposed here.
     */
    @NonNull
    public final android.widget.LinearLayout llInclude;

    @NonNull
    public final android.widget.LinearLayout llLike;

    @NonNull
    public final android.widget.LinearLayout lvImgSecondLike;

    @NonNull
    public final android.widget.LinearLayout lvLike;

    @NonNull
    public final android.widget.LinearLayout lvMainheader;

    @NonNull
    public final android.widget.LinearLayout lvName;

    /**
     * The Impl passes slot 0 here, the slot mapBindings reserves for the root of the inflated row.
     */
    @NonNull
    public final android.widget.RelativeLayout main;

    @NonNull
    public final android.widget.RelativeLayout momentImgview;

    @NonNull
    public final android.widget.LinearLayout momentLikecoment;

    @NonNull
    public final android.widget.LinearLayout momentLikecomentCount;

    @NonNull
    public final android.widget.ImageView momentLloneImg1;

    @NonNull
    public final android.widget.RelativeLayout momentRvcontent;

    @NonNull
    public final android.widget.RelativeLayout momentRvoneimg;

    /**
     * Filled from slot 44; momentTxtcountlike below comes from slot 42.
     */
    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView momentTxtcountcomment;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView momentTxtcountlike;

    @NonNull
    public final android.widget.RelativeLayout momentrowRlTop;

    @NonNull
    public final android.widget.ProgressBar progressMusic;

    @NonNull
    public final android.widget.RelativeLayout rlAllmomentvideo;

    /**
     * A RecyclerView filled from slot 7, which R.id.rlTrending maps to in the Impl.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlTrending;

    @NonNull
    public final android.widget.RelativeLayout rvCircularImage;

    @NonNull
    public final android.widget.RelativeLayout rvLayout;

    @NonNull
    public final android.widget.RelativeLayout rvMusic;

    @NonNull
    public final android.widget.RelativeLayout rvMusicLayout;

    @NonNull
    public final android.widget.RelativeLayout rvTrending;

    @NonNull
    public final android.widget.RelativeLayout rvTrendingHeader;

    @NonNull
    public final android.widget.RelativeLayout rvpausePlay;

    /**
     * Filled from slot 30 through R.id.seekMusic.
     */
    @NonNull
    public final android.widget.SeekBar seekMusic;

    @NonNull
    public final com.vanniktech.emoji.EmojiTextView tvDiscussionText;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView tvDiscussionTime;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView txtDonet;

    /**
     * txtDurationEnd and txtDurationStart are plain TextView rather than OkTextView, taken from
     * slots 32 and 31.
     */
    @NonNull
    public final android.widget.TextView txtDurationEnd;

    @NonNull
    public final android.widget.TextView txtDurationStart;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView txtNewPlaylists;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView txtPlaylists;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView userTxtName;

    /**
     * Each argument is stored unchanged in its final field. The order follows the field names
     * rather than slot numbers, so swapping two arguments of the same type would still compile but
     * wire the wrong views.
     */
    protected RowDiscussionFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView allmomentVideoFrame, android.widget.ImageView allmomentVideoplay,
        android.widget.LinearLayout discussionOption, android.view.View horizontalView,
        de.hdodenhof.circleimageview.CircleImageView imgFirstLike, android.widget.ImageView imgFirstdot,
        android.widget.ImageView imgPlayPause, de.hdodenhof.circleimageview.CircleImageView imgSecondLike,
        android.widget.ImageView ivLikeUnlike, de.hdodenhof.circleimageview.CircleImageView ivUserProfile,
        android.widget.LinearLayout llInclude, android.widget.LinearLayout llLike,
        android.widget.LinearLayout lvImgSecondLike, android.widget.LinearLayout lvLike,
        android.widget.LinearLayout lvMainheader, android.widget.LinearLayout lvName,
        android.widget.RelativeLayout main, android.widget.RelativeLayout momentImgview,
        android.widget.LinearLayout momentLikecoment, android.widget.LinearLayout momentLikecomentCount,
        android.widget.ImageView momentLloneImg1, android.widget.RelativeLayout momentRvcontent,
        android.widget.RelativeLayout momentRvoneimg, com.app.myjuno.mymanuplay.uc.OkTextView momentTxtcountcomment,
        com.app.myjuno.mymanuplay.uc.OkTextView momentTxtcountlike, android.widget.RelativeLayout momentrowRlTop,
        android.widget.ProgressBar progressMusic, android.widget.RelativeLayout rlAllmomentvideo,
        androidx.recyclerview.widget.RecyclerView rlTrending, android.widget.RelativeLayout rvCircularImage,
        android.widget.RelativeLayout rvLayout, android.widget.RelativeLayout rvMusic,
        android.widget.RelativeLayout rvMusicLayout, android.widget.RelativeLayout rvTrending,
        android.widget.RelativeLayout rvTrendingHeader, android.widget.RelativeLayout rvpausePlay,
        android.widget.SeekBar seekMusic, com.vanniktech.emoji.EmojiTextView tvDiscussionText,
        com.app.myjuno.mymanuplay.uc.OkTextView tvDiscussionTime, com.app.myjuno.mymanuplay.uc.OkTextView txtDonet,
        android.widget.TextView txtDurationEnd, android.widget.TextView txtDurationStart,
        com.app.myjuno.mymanuplay.uc.OkTextView txtNewPlaylists,
        com.app.myjuno.mymanuplay.uc.OkTextView txtPlaylists,
        com.app.myjuno.mymanuplay.uc.OkTextView userTxtName) {
        // _localFieldCount is the number of observed local fields; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.allmomentVideoFrame = allmomentVideoFrame;
        this.allmomentVideoplay = allmomentVideoplay;
        this.discussionOption = discussionOption;
        this.horizontalView = horizontalView;
        this.imgFirstLike = imgFirstLike;
        this.imgFirstdot = imgFirstdot;
        this.imgPlayPause = imgPlayPause;
        this.imgSecondLike = imgSecondLike;
        this.ivLikeUnlike = ivLikeUnlike;
        this.ivUserProfile = ivUserProfile;
        this.llInclude = llInclude;
        this.llLike = llLike;
        this.lvImgSecondLike = lvImgSecondLike;
        this.lvLike = lvLike;
        this.lvMainheader = lvMainheader;
        this.lvName = lvName;
        this.main = main;
        this.momentImgview = momentImgview;
        this.momentLikecoment = momentLikecoment;
        this.momentLikecomentCount = momentLikecomentCount;
        this.momentLloneImg1 = momentLloneImg1;
        this.momentRvcontent = momentRvcontent;
        this.momentRvoneimg = momentRvoneimg;
        this.momentTxtcountcomment = momentTxtcountcomment;
        this.momentTxtcountlike = momentTxtcountlike;
        this.momentrowRlTop = momentrowRlTop;
        this.progressMusic = progressMusic;
        this.rlAllmomentvideo = rlAllmomentvideo;
        this.rlTrending = rlTrending;
        this.rvCircularImage = rvCircularImage;
        this.rvLayout = rvLayout;
        this.rvMusic = rvMusic;
        this.rvMusicLayout = rvMusicLayout;
        this.rvTrending = rvTrending;
        this.rvTrendingHeader = rvTrendingHeader;
        this.rvpausePlay = rvpausePlay;
        this.seekMusic = seekMusic;
        this.tvDiscussionText = tvDiscussionText;
        this.tvDiscussionTime = tvDiscussionTime;
        this.txtDonet = txtDonet;
        this.txtDurationEnd = txtDurationEnd;
        this.txtDurationStart = txtDurationStart;
        this.txtNewPlaylists = txtNewPlaylists;
        this.txtPlaylists = txtPlaylists;
        this.userTxtName = userTxtName;
    }

    @NonNull
    public static RowDiscussionFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the row gets layout params from the parent but is
        // not added to it, which suits adapters that attach rows themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowDiscussionFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout id and returns the binding that layout produces,
        // cast to this type.
        return ViewDataBinding.<RowDiscussionFeedBinding>inflateInternal(inflater, com.app.myjuno.R.layout.row_discussion_feed, root, attachToRoot, component);
    }

    @NonNull
    public static RowDiscussionFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowDiscussionFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as above but with a null parent and attachToRoot false.
        return ViewDataBinding.<RowDiscussionFeedBinding>inflateInternal(inflater, com.app.myjuno.R.layout.row_discussion_feed, null, false, component);
    }

    public static RowDiscussionFeedBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowDiscussionFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from row_discussion_feed, because
        // ViewDataBinding.bind selects the binding class by that layout id.
        return (RowDiscussionFeedBinding)bind(component, view, com.app.myjuno.R.layout.row_discussion_feed);
    }
}
