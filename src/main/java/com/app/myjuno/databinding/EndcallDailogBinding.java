/*
 * Binds the end-call dialog with plain view binding: there are no expressions or dirty flags, only
 * typed view references that are checked when the binding is made. inflate builds the tree, adds
 * it to the parent when asked, and passes the root to bind. bind looks up each required child by
 * id and throws on the first one that is absent. The constructor just stores what bind found, and
 * getRoot returns the same LinearLayout that layoutMain also points to.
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

public final class EndcallDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llbtnSecond;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEndCall;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private EndcallDailogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llbtnSecond,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEndCall,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.llSubmit = llSubmit;
    this.llbtnSecond = llbtnSecond;
    this.tvCancel = tvCancel;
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
  public static EndcallDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndcallDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params, and adding happens on the
    // next lines. A call with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.endcall_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndcallDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout; no id lookup is done
      // for this view.
      LinearLayout layoutMain = (LinearLayout) rootView;
      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.llbtnSecond;
      LinearLayout llbtnSecond = ViewBindings.findChildViewById(rootView, id);
      if (llbtnSecond == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Reached only when all six lookups found their views.
      return new EndcallDailogBinding((LinearLayout) rootView, layoutMain, llSubmit, llbtnSecond,
          tvCancel, tvEndCall, txtMessage, txtTitle);
    }
    // id still holds the lookup that failed. For example, if tvCancel is absent, the loop stops at
    // R.id.tvCancel, the message names that resource, and the tvEndCall, txtMessage and txtTitle
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
