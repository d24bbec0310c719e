/*
 * Gives typed access to the views of the row_announcements_feed layout. Each public final field
 * holds one view of that layout. The static inflate methods build the view tree from the layout,
 * and the bind methods attach to a tree that was already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the matching
 * overload that takes one. Because of that, every inflate path ends in one
 * ViewDataBinding.inflateInternal call, and the bind path ends in one ViewDataBinding.bind call,
 * both keyed on R.layout.row_announcements_feed.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract: the view lookup and the rebind state live in a subclass, while this type only exposes
 * the views, so callers get instances from the factories below.
 */
public abstract class RowAnnouncementsFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allmomentVideoFrame;

  @NonNull
  public final ImageView allmomentVideoplay;

  @NonNull
  public final LinearLayout discussionOption;

  @NonNull
  public final View horizontalView;

  @NonNull
  public final CircleImageView imgFirstLike;

  @NonNull
  public final ImageView imgFirstdot;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final CircleImageView imgSecondLike;

  @NonNull
  public final ImageView ivLikeUnlike;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LinearLayout llInclude;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout lvImgSecondLike;

  @NonNull
  public final LinearLayout lvLike;

  @NonNull
  public final LinearLayout lvMainheader;

  @NonNull
  public final LinearLayout lvName;

  /**
   * The root view of the row; in the subclass it is the view at slot 0 of the bindings array, the
   * same view that is passed as _root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout momentImgview;

  @NonNull
  public final LinearLayout momentLikecoment;

  @NonNull
  public final LinearLayout momentLikecomentCount;

  @NonNull
  public final ImageView momentLloneImg1;

  @NonNull
  public final RelativeLayout momentRvcontent;

  @NonNull
  public final RelativeLayout momentRvoneimg;

  @NonNull
  public final OkTextView momentTxtcountcomment;

  @NonNull
  public final OkTextView momentTxtcountlike;

  @NonNull
  public final RelativeLayout momentrowRlTop;

  @NonNull
  public final ProgressBar progressMusic;

  @NonNull
  public final RelativeLayout rlAllmomentvideo;

  /**
   * The only RecyclerView in this layout; the similarly named rvTrending further down is a
   * RelativeLayout.
   */
  @NonNull
  public final RecyclerView rlTrending;

  @NonNull
  public final RelativeLayout rvCircularImage;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final RelativeLayout rvMusic;

  @NonNull
  public final RelativeLayout rvMusicLayout;

  @NonNull
  public final RelativeLayout rvTrending;

  @NonNull
  public final RelativeLayout rvTrendingHeader;

  @NonNull
  public final RelativeLayout rvpausePlay;

  @NonNull
  public final SeekBar seekMusic;

  @NonNull
  public final EmojiTextView tvDiscussionText;

  @NonNull
  public final OkTextView tvDiscussionTime;

  @NonNull
  public final OkTextView txtDonet;

  @NonNull
  public final TextView txtDurationEnd;

  @NonNull
  public final TextView txtDurationStart;

  @NonNull
  public final OkTextView txtNewPlaylists;

  @NonNull
  public final OkTextView txtPlaylists;

  @NonNull
  public final OkTextView userTxtName;

  /**
   * Parameters are sorted by name, like the fields, and a subclass supplies views by position, so
   * reordering or inserting one here must be matched there, or a view either fails its cast with
   * ClassCastException or, where the types agree, lands in the wrong field.
   */
  protected RowAnnouncementsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allmomentVideoFrame, ImageView allmomentVideoplay, LinearLayout discussionOption,
      View horizontalView, CircleImageView imgFirstLike, ImageView imgFirstdot,
      ImageView imgPlayPause, CircleImageView imgSecondLike, ImageView ivLikeUnlike,
      CircleImageView ivUserProfile, LinearLayout llInclude, LinearLayout llLike,
      LinearLayout lvImgSecondLike, LinearLayout lvLike, LinearLayout lvMainheader,
      LinearLayout lvName, RelativeLayout main, RelativeLayout momentImgview,
      LinearLayout momentLikecoment, LinearLayout momentLikecomentCount, ImageView momentLloneImg1,
      RelativeLayout momentRvcontent, RelativeLayout momentRvoneimg,
      OkTextView momentTxtcountcomment, OkTextView momentTxtcountlike,
      RelativeLayout momentrowRlTop, ProgressBar progressMusic, RelativeLayout rlAllmomentvideo,
      RecyclerView rlTrending, RelativeLayout rvCircularImage, RelativeLayout rvLayout,
      RelativeLayout rvMusic, RelativeLayout rvMusicLayout, RelativeLayout rvTrending,
      RelativeLayout rvTrendingHeader, RelativeLayout rvpausePlay, SeekBar seekMusic,
      EmojiTextView tvDiscussionText, OkTextView tvDiscussionTime, OkTextView txtDonet,
      TextView txtDurationEnd, TextView txtDurationStart, OkTextView txtNewPlaylists,
      OkTextView txtPlaylists, OkTextView userTxtName) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
    // passes 0.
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

  /**
   * The usual form for list rows: passing the parent with attachToRoot false lets the row root's
   * XML layout parameters resolve against the parent without adding the row to it.
   */
  @NonNull
  public static RowAnnouncementsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowAnnouncementsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_announcements_feed through DataBindingUtil and casts
    // the result to this type; component may be null, per its annotation.
    return ViewDataBinding.<RowAnnouncementsFeedBinding>inflateInternal(inflater, R.layout.row_announcements_feed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static RowAnnouncementsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowAnnouncementsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null parent and false make this the component-taking counterpart of the
    // one-argument overload above.
    return ViewDataBinding.<RowAnnouncementsFeedBinding>inflateInternal(inflater, R.layout.row_announcements_feed, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from row_announcements_feed instead of inflating it again.
   */
  @NonNull
  public static RowAnnouncementsFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowAnnouncementsFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast holds because the layout id passed is
    // this class's layout.
    return (RowAnnouncementsFeedBinding)bind(component, view, R.layout.row_announcements_feed);
  }
}
