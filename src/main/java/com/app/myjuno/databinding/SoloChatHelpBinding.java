/*
 * Looks up the card and text children of the solo chat help layout and keeps them, together with
 * the root LinearLayout, in final fields. inflate builds the tree and then calls bind. bind fails
 * with an exception that names the first required id it could not find.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;

public final class SoloChatHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final AppCompatTextView text;

  private SoloChatHelpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoloChatHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoloChatHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the attach happens on the next line, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.solo_chat_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoloChatHelpBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required child view that is missing.
    int id;
    // Checks card_view first and text second; if both are missing, only card_view is reported.
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, or this line throws
      // ClassCastException.
      return new SoloChatHelpBinding((LinearLayout) rootView, cardView, text);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
