/*
 * Gives typed access to six views of the row_tag_listing layout: a check ImageView, two
 * EqualCircleImageView images, a LinearLayout and two AppCompatTextView labels. The static inflate
 * methods create the layout and its binding together, and bind wraps an existing view tree. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which name the layout id. A concrete subclass fills the final fields once, through
 * the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

public abstract class RowTagListingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final EqualCircleImageView ivFlag;

  @NonNull
  public final EqualCircleImageView ivUser;

  @NonNull
  public final LinearLayout llMainHolder;

  @NonNull
  public final AppCompatTextView tvInviteState;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The parameter order is fixed. ivFlag and ivUser share a type, and so do tvInviteState and
   * tvUserName, so swapping either pair would compile but bind the wrong view.
   */
  protected RowTagListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, EqualCircleImageView ivFlag, EqualCircleImageView ivUser,
      LinearLayout llMainHolder, AppCompatTextView tvInviteState, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivFlag = ivFlag;
    this.ivUser = ivUser;
    this.llMainHolder = llMainHolder;
    this.tvInviteState = tvInviteState;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowTagListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. The returned root still has
    // to be added to a parent by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowTagListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTagListingBinding>inflateInternal(inflater, R.layout.row_tag_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowTagListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the root element are left unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use
   * {@link #inflate(LayoutInflater)} with default BindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowTagListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTagListingBinding>inflateInternal(inflater, R.layout.row_tag_listing, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from row_tag_listing, because the lookup below uses
   * that layout id.
   */
  public static RowTagListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent};or use {@link #bind(View)}
   * with default BindingComponent.
   */
  @Deprecated
  public static RowTagListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding from the lookup is cast to this class.
    return (RowTagListingBinding)bind(component, view, R.layout.row_tag_listing);
  }
}
