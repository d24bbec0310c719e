/*
 * Declares typed references to the eight views of R.layout.row_comment and the static entry points
 * that produce a binding for it. inflate builds a new view tree from the layout, while bind wraps
 * a view already inflated from it. Each entry point without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil.getDefaultComponent(). A concrete subclass locates the
 * views and hands them in through the protected constructor.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowCommentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgFirstdot;

    @NonNull
    public final com.app.myjuno.view.EqualCircleImageView ivUSerImage;

    @NonNull
    public final android.widget.LinearLayout llCommentOption;

    @NonNull
    public final android.widget.RelativeLayout rvCommentMain;

    @NonNull
    public final android.widget.RelativeLayout rvContact;

    @NonNull
    public final com.vanniktech.emoji.EmojiTextView txtComment;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView txtDate;

    @NonNull
    public final com.app.myjuno.mymanuplay.uc.OkTextView txtUserName;

    /**
     * Subclasses must pass views in exactly this parameter order. _localFieldCount goes straight
     * to ViewDataBinding as the number of observed local fields; RowCommentBindingImpl passes 0.
     */
    protected RowCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgFirstdot, com.app.myjuno.view.EqualCircleImageView ivUSerImage,
        android.widget.LinearLayout llCommentOption, android.widget.RelativeLayout rvCommentMain,
        android.widget.RelativeLayout rvContact, com.vanniktech.emoji.EmojiTextView txtComment,
        com.app.myjuno.mymanuplay.uc.OkTextView txtDate,
        com.app.myjuno.mymanuplay.uc.OkTextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFirstdot = imgFirstdot;
        this.ivUSerImage = ivUSerImage;
        this.llCommentOption = llCommentOption;
        this.rvCommentMain = rvCommentMain;
        this.rvContact = rvContact;
        this.txtComment = txtComment;
        this.txtDate = txtDate;
        this.txtUserName = txtUserName;
    }

    @NonNull
    public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, LayoutInflater sizes the row from the parent's
        // layout params but leaves attaching to the caller, as list adapters expect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowCommentBinding>inflateInternal(inflater, com.app.myjuno.R.layout.row_comment, root, attachToRoot, component);
    }

    @NonNull
    public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the root receives no layout params derived
        // from a parent.
        return ViewDataBinding.<RowCommentBinding>inflateInternal(inflater, com.app.myjuno.R.layout.row_comment, null, false, component);
    }

    public static RowCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from row_comment, since
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (RowCommentBinding)bind(component, view, com.app.myjuno.R.layout.row_comment);
    }
}
