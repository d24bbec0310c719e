/*
 * Data-binding base for the activity_all_comment layout, exposing its ten views as non-null final
 * fields: a back icon, a comment list with a no-record label, and a bottom bar with an emoji icon,
 * an emoji text input and a send label. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_all_comment. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.vanniktech.emoji.EmojiEditText;

public abstract class ActivityAllCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EmojiEditText edtMessage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentMain;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RelativeLayout rvBottom;

  @NonNull
  public final RecyclerView rvCommentListing;

  @NonNull
  public final ImageView smilyIcon;

  @NonNull
  public final OkTextView tvNoRecord;

  @NonNull
  public final OkTextView tvSend;

  /**
   * Protected so that only a subclass builds it; _localFieldCount is the number of observed
   * fields, which ActivityAllCommentBindingImpl passes as 0.
   */
  protected ActivityAllCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, EmojiEditText edtMessage, LinearLayout llBottom,
      LinearLayout llCommentMain, RelativeLayout messageLayout, RelativeLayout rvBottom,
      RecyclerView rvCommentListing, ImageView smilyIcon, OkTextView tvNoRecord,
      OkTextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.edtMessage = edtMessage;
    this.llBottom = llBottom;
    this.llCommentMain = llCommentMain;
    this.messageLayout = messageLayout;
    this.rvBottom = rvBottom;
    this.rvCommentListing = rvCommentListing;
    this.smilyIcon = smilyIcon;
    this.tvNoRecord = tvNoRecord;
    this.tvSend = tvSend;
  }

  /**
   * Delegates to the four-argument form with the default binding component; attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCommentBinding>inflateInternal(inflater, R.layout.activity_all_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCommentBinding>inflateInternal(inflater, R.layout.activity_all_comment, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_all_comment; the cast relies on the view coming
   * from that layout.
   */
  public static ActivityAllCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllCommentBinding)bind(component, view, R.layout.activity_all_comment);
  }
}
