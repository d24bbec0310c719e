/*
 * Binds the views of activity_record_audio with plain view binding, with no observation or
 * rebinding. inflate creates the layout, and bind looks up each required child by id. A missing
 * child makes bind fail fast with a NullPointerException that names the first id not found. The
 * root must be a RelativeLayout; it is kept both as rootView for getRoot and as the public
 * rvTidalallsongsMain field.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rvBack;

  @NonNull
  public final RelativeLayout rvHeaderAllsong;

  @NonNull
  public final RelativeLayout rvTidalallsongsMain;

  @NonNull
  public final OkTextView tvSave;

  @NonNull
  public final OkTextView tvTitlePlaylist;

  @NonNull
  public final OkTextView txtPickPhoto;

  @NonNull
  public final OkTextView txtRecordingTime;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private ActivityRecordAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlRecord,
      @NonNull RelativeLayout rvBack, @NonNull RelativeLayout rvHeaderAllsong,
      @NonNull RelativeLayout rvTidalallsongsMain, @NonNull OkTextView tvSave,
      @NonNull OkTextView tvTitlePlaylist, @NonNull OkTextView txtPickPhoto,
      @NonNull OkTextView txtRecordingTime) {
    this.rootView = rootView;
    this.llVoice = llVoice;
    this.rlRecord = rlRecord;
    this.rvBack = rvBack;
    this.rvHeaderAllsong = rvHeaderAllsong;
    this.rvTidalallsongsMain = rvTidalallsongsMain;
    this.tvSave = tvSave;
    this.tvTitlePlaylist = tvTitlePlaylist;
    this.txtPickPhoto = txtPickPhoto;
    this.txtRecordingTime = txtRecordingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so that addView can be done separately. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. For example, if tvSave is absent, id is R.id.tvSave when control reaches the throw.
    // Checks run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rv_back;
      RelativeLayout rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.rv_header_allsong;
      RelativeLayout rvHeaderAllsong = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaderAllsong == null) {
        break missingId;
      }

      // No lookup here: the root itself is this field, and the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rvTidalallsongsMain = (RelativeLayout) rootView;

      id = R.id.tvSave;
      OkTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title_playlist;
      OkTextView tvTitlePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaylist == null) {
        break missingId;
      }

      id = R.id.txtPickPhoto;
      OkTextView txtPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPickPhoto == null) {
        break missingId;
      }

      id = R.id.txtRecordingTime;
      OkTextView txtRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordingTime == null) {
        break missingId;
      }

      return new ActivityRecordAudioBinding((RelativeLayout) rootView, llVoice, rlRecord, rvBack,
          rvHeaderAllsong, rvTidalallsongsMain, tvSave, tvTitlePlaylist, txtPickPhoto,
          txtRecordingTime);
    }
    // Reached only through a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
