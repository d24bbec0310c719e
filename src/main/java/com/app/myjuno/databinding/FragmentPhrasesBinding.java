/*
 * Declares typed handles for the fragment_phrases layout: two EqualCircleImageView views, a
 * RecyclerView and an AppCompatTextView. The static factory methods that take no component add
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those hand
 * R.layout.fragment_phrases to ViewDataBinding's inflateInternal or bind. The protected
 * constructor is the only place the four final fields are assigned, and a subclass must pass the
 * views in the declared parameter order.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.view.EqualCircleImageView;

public abstract class FragmentPhrasesBinding extends ViewDataBinding {
  @NonNull
  public final EqualCircleImageView ivMyFirstLanguage;

  @NonNull
  public final EqualCircleImageView ivSecondLanguage;

  @NonNull
  public final RecyclerView rvListing;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * The two image views share a type, so passing them in swapped order would compile but bind the
   * wrong view.
   */
  protected FragmentPhrasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualCircleImageView ivMyFirstLanguage, EqualCircleImageView ivSecondLanguage,
      RecyclerView rvListing, AppCompatTextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyFirstLanguage = ivMyFirstLanguage;
    this.ivSecondLanguage = ivSecondLanguage;
    this.rvListing = rvListing;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static FragmentPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a null root means the view is built without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentPhrasesBinding>inflateInternal(inflater, R.layout.fragment_phrases, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentPhrasesBinding>inflateInternal(inflater, R.layout.fragment_phrases, null, false, component);
  }

  @NonNull
  public static FragmentPhrasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhrasesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for fragment_phrases being a FragmentPhrasesBinding.
    return (FragmentPhrasesBinding)bind(component, view, R.layout.fragment_phrases);
  }
}
