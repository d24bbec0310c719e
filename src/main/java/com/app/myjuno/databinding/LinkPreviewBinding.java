/*
 * Wraps an inflated link_preview layout and gives typed access to its close control, image, title,
 * description and URL views and their containers. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id and throws if any one is absent, so a
 * returned binding always has every field filled.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;

public final class LinkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final OkTextView descriptionLink;

  @NonNull
  public final ImageView imagePostLink;

  @NonNull
  public final LinearLayout infoWrap;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llSubPreview;

  @NonNull
  public final OkTextView titleLink;

  @NonNull
  public final OkTextView urlLink;

  private LinkPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull OkTextView descriptionLink, @NonNull ImageView imagePostLink,
      @NonNull LinearLayout infoWrap, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llSubPreview, @NonNull OkTextView titleLink,
      @NonNull OkTextView urlLink) {
    this.rootView = rootView;
    this.close = close;
    this.descriptionLink = descriptionLink;
    this.imagePostLink = imagePostLink;
    this.infoWrap = infoWrap;
    this.llPreview = llPreview;
    this.llSubPreview = llSubPreview;
    this.titleLink = titleLink;
    this.urlLink = urlLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching happens below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and runs the exception code, with id
    // holding the failed lookup. Lookups run in field order, so if both close and urlLink are
    // missing, only close is reported.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.descriptionLink;
      OkTextView descriptionLink = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLink == null) {
        break missingId;
      }

      id = R.id.image_post_link;
      ImageView imagePostLink = ViewBindings.findChildViewById(rootView, id);
      if (imagePostLink == null) {
        break missingId;
      }

      id = R.id.info_wrap;
      LinearLayout infoWrap = ViewBindings.findChildViewById(rootView, id);
      if (infoWrap == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root makes this cast throw ClassCastException
      // instead of the missing-view error.
      LinearLayout llPreview = (LinearLayout) rootView;

      id = R.id.llSubPreview;
      LinearLayout llSubPreview = ViewBindings.findChildViewById(rootView, id);
      if (llSubPreview == null) {
        break missingId;
      }

      id = R.id.titleLink;
      OkTextView titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      id = R.id.urlLink;
      OkTextView urlLink = ViewBindings.findChildViewById(rootView, id);
      if (urlLink == null) {
        break missingId;
      }

      return new LinkPreviewBinding((LinearLayout) rootView, close, descriptionLink, imagePostLink,
          infoWrap, llPreview, llSubPreview, titleLink, urlLink);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
