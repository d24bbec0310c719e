/*
 * Gives typed access to the views of the deleteaccount_dailog layout: two LinearLayouts for the
 * buttons, cancel and delete texts, and message and title texts. The root itself is also exposed
 * as layoutMain. inflate creates the layout without letting the inflater attach it, adds it to the
 * parent itself when asked, and passes it to bind. bind checks the six child ids in order and
 * throws a NullPointerException naming the first one that is absent.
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

public final class DeleteaccountDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llbtnSecond;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private DeleteaccountDailogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout llbtnSecond, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.llSubmit = llSubmit;
    this.llbtnSecond = llbtnSecond;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteaccountDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteaccountDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done on the next lines rather than by the inflater; a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.deleteaccount_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteaccountDailogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutMain is the root itself, cast rather than looked up, so it can never cause the
      // missing-view error. It and getRoot return the same object, and a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // From here each lookup that returns null leaves id set to the searched id and breaks out of
      // the block.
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

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // The root is passed twice, once as rootView and once as layoutMain.
      return new DeleteaccountDailogBinding((LinearLayout) rootView, layoutMain, llSubmit,
          llbtnSecond, tvCancel, tvDelete, txtMessage, txtTitle);
    }
    // For example, if txtMessage is absent, the exception names the txtMessage resource instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
