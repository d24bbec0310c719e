/*
 * Declares typed fields for the id'd views of the activity_chat_xmpp data-binding layout, plus the
 * static factories that create the binding. The concrete object is built by the implementation
 * class generated for that layout id, which finds the views and passes them in through the
 * protected constructor. Fields are public and final, so calling code reads and configures the
 * views directly but cannot swap them out. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_chat_xmpp; the non-deprecated
 * ones differ only in supplying DataBindingUtil.getDefaultComponent(). Several fields use view
 * classes imported from other libraries, so the layout needs those libraries to inflate.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.app.myjuno.view.EqualCircleImageView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityChatXmppBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView chatImageReceiver;

  @NonNull
  public final EqualCircleImageView chatImageReceiverSecond;

  @NonNull
  public final AVLoadingIndicatorView dots;

  @NonNull
  public final AVLoadingIndicatorView dotsSecond;

  @NonNull
  public final AppCompatTextView edtUserSearch;

  /**
   * An EmojiEditText from the vanniktech emoji library rather than a plain EditText.
   */
  @NonNull
  public final EmojiEditText etMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final EqualCircleImageView ivReplyClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowKeyboard;

  @NonNull
  public final ImageView ivclosekeyboard;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTapHold;

  @NonNull
  public final LinearLayout llTyping;

  @NonNull
  public final LinearLayout llUnFriend;

  @NonNull
  public final LinearLayout llviewbottom;

  @NonNull
  public final LinearLayout llviewquote;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RelativeLayout rlTypingView;

  @NonNull
  public final RelativeLayout rlTypingViewSecond;

  /**
   * A RecyclerView shows nothing until calling code gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RelativeLayout rvKeyboardView;

  @NonNull
  public final ImageView smilyIcon;

  /**
   * A second RecyclerView, kept apart from rvChat and needing its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView tagListview;

  @NonNull
  public final AppCompatTextView tvGroupType;

  @NonNull
  public final AppCompatTextView tvLoadmore;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Typed as the app's own OkTextView, not AppCompatTextView like most other text fields here.
   */
  @NonNull
  public final OkTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTapAndTalk;

  /**
   * An EmojiTextView, the display counterpart of the emoji edit field.
   */
  @NonNull
  public final EmojiTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserTyping;

  /**
   * The order of arguments must match the implementation's call exactly: many parameters share a
   * type, such as the six LinearLayout parameters in a row, so a swap would still compile but put
   * the wrong view in a field.
   */
  protected ActivityChatXmppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView chatImageReceiver, EqualCircleImageView chatImageReceiverSecond,
      AVLoadingIndicatorView dots, AVLoadingIndicatorView dotsSecond,
      AppCompatTextView edtUserSearch, EmojiEditText etMessage, ImageView ivClose, ImageView ivMore,
      EqualCircleImageView ivReplyClose, ImageView ivShare, ImageView ivShowKeyboard,
      ImageView ivclosekeyboard, LinearLayout llCount, LinearLayout llTapHold,
      LinearLayout llTyping, LinearLayout llUnFriend, LinearLayout llviewbottom,
      LinearLayout llviewquote, RelativeLayout messageLayout, RelativeLayout rlTypingView,
      RelativeLayout rlTypingViewSecond, RecyclerView rvChat, RelativeLayout rvKeyboardView,
      ImageView smilyIcon, RecyclerView tagListview, AppCompatTextView tvGroupType,
      AppCompatTextView tvLoadmore, AppCompatTextView tvMessage, OkTextView tvSend,
      AppCompatTextView tvTapAndTalk, EmojiTextView tvTitle, AppCompatTextView tvUserName,
      AppCompatTextView tvUserTyping) {
    // The base class receives the binding component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatImageReceiver = chatImageReceiver;
    this.chatImageReceiverSecond = chatImageReceiverSecond;
    this.dots = dots;
    this.dotsSecond = dotsSecond;
    this.edtUserSearch = edtUserSearch;
    this.etMessage = etMessage;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivReplyClose = ivReplyClose;
    this.ivShare = ivShare;
    this.ivShowKeyboard = ivShowKeyboard;
    this.ivclosekeyboard = ivclosekeyboard;
    this.llCount = llCount;
    this.llTapHold = llTapHold;
    this.llTyping = llTyping;
    this.llUnFriend = llUnFriend;
    this.llviewbottom = llviewbottom;
    this.llviewquote = llviewquote;
    this.messageLayout = messageLayout;
    this.rlTypingView = rlTypingView;
    this.rlTypingViewSecond = rlTypingViewSecond;
    this.rvChat = rvChat;
    this.rvKeyboardView = rvKeyboardView;
    this.smilyIcon = smilyIcon;
    this.tagListview = tagListview;
    this.tvGroupType = tvGroupType;
    this.tvLoadmore = tvLoadmore;
    this.tvMessage = tvMessage;
    this.tvSend = tvSend;
    this.tvTapAndTalk = tvTapAndTalk;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserTyping = tvUserTyping;
  }

  @NonNull
  public static ActivityChatXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat_xmpp into root, attaching only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityChatXmppBinding>inflateInternal(inflater, R.layout.activity_chat_xmpp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatXmppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is neither attached nor given a
    // container's layout params.
    return ViewDataBinding.<ActivityChatXmppBinding>inflateInternal(inflater, R.layout.activity_chat_xmpp, null, false, component);
  }

  @NonNull
  public static ActivityChatXmppBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatXmppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_chat_xmpp, since bind looks up the
    // implementation for that layout id.
    return (ActivityChatXmppBinding)bind(component, view, R.layout.activity_chat_xmpp);
  }
}
