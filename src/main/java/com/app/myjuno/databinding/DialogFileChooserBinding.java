/*
 * Gives typed access to the views of the dialog_file_chooser layout: the root, exposed as llView1,
 * and three LinearLayouts for choosing audio, an image or music. inflate creates the layout
 * without letting the inflater attach it, adds it to the parent itself when asked, and passes it
 * to bind. bind checks the three child ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;

public final class DialogFileChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout lvSelectAudio;

  @NonNull
  public final LinearLayout lvSelectImage;

  @NonNull
  public final LinearLayout lvSelectMusic;

  private DialogFileChooserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView1,
      @NonNull LinearLayout lvSelectAudio, @NonNull LinearLayout lvSelectImage,
      @NonNull LinearLayout lvSelectMusic) {
    this.rootView = rootView;
    this.llView1 = llView1;
    this.lvSelectAudio = lvSelectAudio;
    this.lvSelectImage = lvSelectImage;
    this.lvSelectMusic = lvSelectMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use the parent for layout params, but it never attaches the view; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_file_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llView1 is the root itself, cast rather than searched, so it cannot trigger the
      // missing-view path; a non-LinearLayout root fails here with a ClassCastException.
      LinearLayout llView1 = (LinearLayout) rootView;

      // Each null lookup leaves id holding the searched id and breaks out, so lvSelectImage is
      // only searched once lvSelectAudio has been found.
      id = R.id.lvSelectAudio;
      LinearLayout lvSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectAudio == null) {
        break missingId;
      }

      id = R.id.lvSelectImage;
      LinearLayout lvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectImage == null) {
        break missingId;
      }

      id = R.id.lvSelectMusic;
      LinearLayout lvSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectMusic == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llView1, so getRoot and llView1 return the
      // same view.
      return new DialogFileChooserBinding((LinearLayout) rootView, llView1, lvSelectAudio,
          lvSelectImage, lvSelectMusic);
    }
    // For example, if lvSelectMusic is absent, the message ends with the resource name of
    // lvSelectMusic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
