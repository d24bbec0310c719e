/*
 * Holds typed references to the views of the activity_create_discussion layout, so callers reach
 * them through fields instead of repeated id lookups. The inflate overloads build the layout and
 * hand the new root to bind. bind resolves every required child by id in a fixed order, wraps the
 * included link-preview view in its own binding, and builds the object only when all lookups
 * succeed. If a view is absent, bind stops at the first one in that order and throws with that
 * view's resource name, so no partly filled binding is ever returned.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;
import com.linkedin.android.spyglass.ui.RichEditorView;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityCreateDiscussionBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts whatever view it is given to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addmomentImageLL;

  @NonNull
  public final ImageView allmomentVideoFrame;

  @NonNull
  public final ImageView allmomentVideoplay;

  @NonNull
  public final RichEditorView editor;

  @NonNull
  public final EmojiEditText etCreateWall;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgSend;

  /**
   * A nested binding rather than a view: its fields are filled by LinkPreviewBinding.bind running
   * on the included layout's root.
   */
  @NonNull
  public final LinkPreviewBinding llInclude;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final RelativeLayout momentImgview;

  @NonNull
  public final ImageView momentLloneImg1;

  @NonNull
  public final RelativeLayout momentRvoneimg;

  @NonNull
  public final RelativeLayout rlAllmomentvideo;

  @NonNull
  public final RelativeLayout rvBack;

  @NonNull
  public final RelativeLayout rvHeaderPref;

  @NonNull
  public final RelativeLayout rvMusic;

  @NonNull
  public final RelativeLayout rvMusicLayout;

  @NonNull
  public final RelativeLayout rvPlayPause;

  @NonNull
  public final RelativeLayout rvWall;

  @NonNull
  public final SeekBar seekMusic;

  @NonNull
  public final TextView txtDurationEnd;

  @NonNull
  public final TextView txtDurationStart;

  @NonNull
  public final LinearLayout txtPickAudio;

  @NonNull
  public final LinearLayout txtPickPhoto;

  @NonNull
  public final LinearLayout txtPickVideo;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each public field is
   * set exactly once and is never null.
   */
  private ActivityCreateDiscussionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addmomentImageLL, @NonNull ImageView allmomentVideoFrame,
      @NonNull ImageView allmomentVideoplay, @NonNull RichEditorView editor,
      @NonNull EmojiEditText etCreateWall, @NonNull ImageView imgClose,
      @NonNull ImageView imgPause, @NonNull ImageView imgPlay, @NonNull ImageView imgRemove,
      @NonNull ImageView imgSend, @NonNull LinkPreviewBinding llInclude,
      @NonNull LinearLayout llPicker, @NonNull RelativeLayout momentImgview,
      @NonNull ImageView momentLloneImg1, @NonNull RelativeLayout momentRvoneimg,
      @NonNull RelativeLayout rlAllmomentvideo, @NonNull RelativeLayout rvBack,
      @NonNull RelativeLayout rvHeaderPref, @NonNull RelativeLayout rvMusic,
      @NonNull RelativeLayout rvMusicLayout, @NonNull RelativeLayout rvPlayPause,
      @NonNull RelativeLayout rvWall, @NonNull SeekBar seekMusic, @NonNull TextView txtDurationEnd,
      @NonNull TextView txtDurationStart, @NonNull LinearLayout txtPickAudio,
      @NonNull LinearLayout txtPickPhoto, @NonNull LinearLayout txtPickVideo) {
    this.rootView = rootView;
    this.addmomentImageLL = addmomentImageLL;
    this.allmomentVideoFrame = allmomentVideoFrame;
    this.allmomentVideoplay = allmomentVideoplay;
    this.editor = editor;
    this.etCreateWall = etCreateWall;
    this.imgClose = imgClose;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgRemove = imgRemove;
    this.imgSend = imgSend;
    this.llInclude = llInclude;
    this.llPicker = llPicker;
    this.momentImgview = momentImgview;
    this.momentLloneImg1 = momentLloneImg1;
    this.momentRvoneimg = momentRvoneimg;
    this.rlAllmomentvideo = rlAllmomentvideo;
    this.rvBack = rvBack;
    this.rvHeaderPref = rvHeaderPref;
    this.rvMusic = rvMusic;
    this.rvMusicLayout = rvMusicLayout;
    this.rvPlayPause = rvPlayPause;
    this.rvWall = rvWall;
    this.seekMusic = seekMusic;
    this.txtDurationEnd = txtDurationEnd;
    this.txtDurationStart = txtDurationStart;
    this.txtPickAudio = txtPickAudio;
    this.txtPickPhoto = txtPickPhoto;
    this.txtPickVideo = txtPickVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and the root's layout_
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent is passed only so layout params can be built,
    // and the view is added by hand below when asked. attachToParent true with a null parent ends
    // in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_create_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDiscussionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw below,
    // with id still holding the lookup that failed; the only normal exit is the final return.
    // Because the checks run in sequence, the error names the first missing view in this order,
    // not every missing one.
    missingId: {
      id = R.id.addmoment_imageLL;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself; it returns null when nothing matches, which the check below turns
      // into a break.
      RelativeLayout addmomentImageLL = ViewBindings.findChildViewById(rootView, id);
      if (addmomentImageLL == null) {
        break missingId;
      }

      id = R.id.allmoment_video_frame;
      ImageView allmomentVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (allmomentVideoFrame == null) {
        break missingId;
      }

      id = R.id.allmoment_videoplay;
      ImageView allmomentVideoplay = ViewBindings.findChildViewById(rootView, id);
      if (allmomentVideoplay == null) {
        break missingId;
      }

      id = R.id.editor;
      RichEditorView editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.etCreateWall;
      EmojiEditText etCreateWall = ViewBindings.findChildViewById(rootView, id);
      if (etCreateWall == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.llInclude;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // inner views are resolved by the nested binding.
      View llInclude = ViewBindings.findChildViewById(rootView, id);
      if (llInclude == null) {
        break missingId;
      }
      // A failure inside LinkPreviewBinding.bind propagates straight out of this method instead of
      // going through missingId, so its message names a view of the included layout.
      LinkPreviewBinding binding_llInclude = LinkPreviewBinding.bind(llInclude);

      id = R.id.llPicker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.moment_imgview;
      RelativeLayout momentImgview = ViewBindings.findChildViewById(rootView, id);
      if (momentImgview == null) {
        break missingId;
      }

      id = R.id.moment_llone_img1;
      ImageView momentLloneImg1 = ViewBindings.findChildViewById(rootView, id);
      if (momentLloneImg1 == null) {
        break missingId;
      }

      id = R.id.moment_rvoneimg;
      RelativeLayout momentRvoneimg = ViewBindings.findChildViewById(rootView, id);
      if (momentRvoneimg == null) {
        break missingId;
      }

      id = R.id.rl_allmomentvideo;
      RelativeLayout rlAllmomentvideo = ViewBindings.findChildViewById(rootView, id);
      if (rlAllmomentvideo == null) {
        break missingId;
      }

      id = R.id.rv_back;
      RelativeLayout rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.rv_headerPref;
      RelativeLayout rvHeaderPref = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderPref == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RelativeLayout rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.rvMusicLayout;
      RelativeLayout rvMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicLayout == null) {
        break missingId;
      }

      id = R.id.rvPlayPause;
      RelativeLayout rvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayPause == null) {
        break missingId;
      }

      id = R.id.rvWall;
      RelativeLayout rvWall = ViewBindings.findChildViewById(rootView, id);
      if (rvWall == null) {
        break missingId;
      }

      id = R.id.seekMusic;
      SeekBar seekMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekMusic == null) {
        break missingId;
      }

      id = R.id.txtDurationEnd;
      TextView txtDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationEnd == null) {
        break missingId;
      }

      id = R.id.txtDurationStart;
      TextView txtDurationStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationStart == null) {
        break missingId;
      }

      id = R.id.txtPickAudio;
      LinearLayout txtPickAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtPickAudio == null) {
        break missingId;
      }

      id = R.id.txtPickPhoto;
      LinearLayout txtPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPickPhoto == null) {
        break missingId;
      }

      id = R.id.txtPickVideo;
      LinearLayout txtPickVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtPickVideo == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all children are found, so a wrong root type
      // surfaces as a ClassCastException here rather than as a missing-view error.
      return new ActivityCreateDiscussionBinding((RelativeLayout) rootView, addmomentImageLL,
          allmomentVideoFrame, allmomentVideoplay, editor, etCreateWall, imgClose, imgPause, imgPlay,
          imgRemove, imgSend, binding_llInclude, llPicker, momentImgview, momentLloneImg1,
          momentRvoneimg, rlAllmomentvideo, rvBack, rvHeaderPref, rvMusic, rvMusicLayout,
          rvPlayPause, rvWall, seekMusic, txtDurationEnd, txtDurationStart, txtPickAudio,
          txtPickPhoto, txtPickVideo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no throws clause and
    // an incomplete layout fails at the first call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
