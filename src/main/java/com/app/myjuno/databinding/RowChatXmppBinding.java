/*
 * Exposes the views of the row_chat_xmpp layout as public final fields and offers static factories
 * that either inflate that layout or attach to a tree already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component and forward to those that take
 * one. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed on
 * R.layout.row_chat_xmpp.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

/**
 * Abstract, so instances come only from the factories below, which return a subclass holding the
 * rebind state.
 */
public abstract class RowChatXmppBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivReply;

  @NonNull
  public final EqualCircleImageView ivUser;

  @NonNull
  public final LinearLayout llMainHolder;

  /**
   * Typed as TableLayout, unlike the LinearLayout fields around it.
   */
  @NonNull
  public final TableLayout llMesssage;

  @NonNull
  public final LinearLayout llQuote;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final EqualCircleImageView online;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvQuoteMessage;

  @NonNull
  public final AppCompatTextView tvQuoteName;

  @NonNull
  public final AppCompatTextView tvReplay;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Parameters follow the fields in name order, and a subclass supplies views by position, so a
   * reorder here must be matched there or views fail their casts or land in the wrong fields.
   */
  protected RowChatXmppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivFlag, EqualCircleImageView ivReply, EqualCircleImageView ivUser,
      LinearLayout llMainHolder, TableLayout llMesssage, LinearLayout llQuote,
      LinearLayout llUserName, EqualCircleImageView online, AppCompatTextView tvMessage,
      AppCompatTextView tvQuoteMessage, AppCompatTextView tvQuoteName, AppCompatTextView tvReplay,
      AppCompatTextView tvTime, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivReply = ivReply;
    this.ivUser = ivUser;
    this.llMainHolder = llMainHolder;
    this.llMesssage = llMesssage;
    this.llQuote = llQuote;
    this.llUserName = llUserName;
    this.online = online;
    this.tvMessage = tvMessage;
    this.tvQuoteMessage = tvQuoteMessage;
    this.tvQuoteName = tvQuoteName;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowChatXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false resolves the row root's layout parameters against
    // the parent without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowChatXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_chat_xmpp through DataBindingUtil and casts the result
    // to this type.
    return ViewDataBinding.<RowChatXmppBinding>inflateInternal(inflater, R.layout.row_chat_xmpp, root, attachToRoot, component);
  }

  @NonNull
  public static RowChatXmppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowChatXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's XML layout parameters are not resolved against a container.
    return ViewDataBinding.<RowChatXmppBinding>inflateInternal(inflater, R.layout.row_chat_xmpp, null, false, component);
  }

  @NonNull
  public static RowChatXmppBinding bind(@NonNull View view) {
    // Wraps an already inflated row_chat_xmpp tree instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it carefully!
   */
  @Deprecated
  @NonNull
  public static RowChatXmppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's layout.
    return (RowChatXmppBinding)bind(component, view, R.layout.row_chat_xmpp);
  }
}
