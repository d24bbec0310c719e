/*
 * Wraps the update dialog layout and exposes its title, message, submit container and end-call
 * text. inflate builds the tree and then calls bind. bind looks up each child by id, in a fixed
 * order, and throws an exception naming the first id that is missing. The root LinearLayout is
 * exposed twice, as rootView and as layoutMain.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;

public final class UpdateDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final AppCompatTextView tvEndCall;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private UpdateDailogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout llSubmit, @NonNull AppCompatTextView tvEndCall,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.llSubmit = llSubmit;
    this.tvEndCall = tvEndCall;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDailogBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // layoutMain is the root itself, cast, so it needs no lookup and can never be reported
      // missing.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // Checked in the order llSubmit, tvEndCall, txtMessage, txtTitle; if the first and last are
      // both absent, only llSubmit appears in the message.
      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.tvEndCall;
      AppCompatTextView tvEndCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCall == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and layoutMain are passed as the same object, so either field reaches the
      // dialog's root.
      return new UpdateDailogBinding((LinearLayout) rootView, layoutMain, llSubmit, tvEndCall,
          txtMessage, txtTitle);
    }
    // Turns the numeric id held in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
