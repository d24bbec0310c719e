/*
 * Gives typed access to the views of the custom_tab layout: one ImageView, four LinearLayouts and
 * four AppCompatTextViews under a LinearLayout root. Both inflate overloads inflate the layout
 * without letting the inflater attach it, add it to the parent themselves when asked, and then
 * pass the root to bind. bind looks up the nine ids under the root in a fixed order and stops at
 * the first one that is absent, reporting its resource name in a NullPointerException. A
 * CustomTabBinding is therefore only built when all nine views are found.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final AppCompatTextView tvtab1;

  @NonNull
  public final AppCompatTextView tvtab2;

  @NonNull
  public final AppCompatTextView tvtab3;

  @NonNull
  public final AppCompatTextView tvtab4;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout ll, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull AppCompatTextView tvtab1,
      @NonNull AppCompatTextView tvtab2, @NonNull AppCompatTextView tvtab3,
      @NonNull AppCompatTextView tvtab4) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ll = ll;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvtab1 = tvtab1;
    this.tvtab2 = tvtab2;
    this.tvtab3 = tvtab3;
    this.tvtab4 = tvtab4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, so it can supply layout params for the root, but attachment is
    // done on the next lines. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // being searched, so the code after the block can name the absent view. The lookups run in
    // field order, so when several views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tvtab1;
      AppCompatTextView tvtab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtab1 == null) {
        break missingId;
      }

      id = R.id.tvtab2;
      AppCompatTextView tvtab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvtab2 == null) {
        break missingId;
      }

      id = R.id.tvtab3;
      AppCompatTextView tvtab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvtab3 == null) {
        break missingId;
      }

      id = R.id.tvtab4;
      AppCompatTextView tvtab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvtab4 == null) {
        break missingId;
      }

      // The cast requires the root of custom_tab to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new CustomTabBinding((LinearLayout) rootView, ivProfile, ll, ll2, ll3, ll4, tvtab1,
          tvtab2, tvtab3, tvtab4);
    }
    // getResourceName turns the numeric id into its full resource name. If tvtab3 is absent, for
    // example, the exception message ends with the resource name of tvtab3 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
