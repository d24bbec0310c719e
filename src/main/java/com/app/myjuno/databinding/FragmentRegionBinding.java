/*
 * Declares the region screen's view fields and the static entry points that inflate or bind its
 * layout. The inflate overloads without a component fill in DataBindingUtil's default component
 * and forward to the Object-typed versions, which call inflateInternal with
 * R.layout.fragment_region. bind takes the same route for a view that is already inflated. The
 * constructor only stores the views it receives, so a concrete subclass decides which inflated
 * view lands in which field.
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

public abstract class FragmentRegionBinding extends ViewDataBinding {
  /**
   * check through check6 are ImageViews, one per row, matched with the flag and text fields that
   * carry the same suffix.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final ImageView check4;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView check6;

  /**
   * Typed as EqualCircleImageView. The unsuffixed field plus suffixes 1 to 6 give seven rows, the
   * same count as the check and text groups.
   */
  @NonNull
  public final EqualCircleImageView flag;

  @NonNull
  public final EqualCircleImageView flag1;

  @NonNull
  public final EqualCircleImageView flag2;

  @NonNull
  public final EqualCircleImageView flag3;

  @NonNull
  public final EqualCircleImageView flag4;

  @NonNull
  public final EqualCircleImageView flag5;

  @NonNull
  public final EqualCircleImageView flag6;

  /**
   * Seven row containers. Which flag, text and check each row holds is fixed by the subclass's id
   * mapping, not by these names.
   */
  @NonNull
  public final LinearLayout llAfrica;

  @NonNull
  public final LinearLayout llChina;

  @NonNull
  public final LinearLayout llEurope;

  @NonNull
  public final LinearLayout llMiddleEast;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llUk;

  @NonNull
  public final LinearLayout llUsa;

  /**
   * Row captions; the unsuffixed text goes with the unsuffixed flag and check.
   */
  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  /**
   * The included toolbar is held as its own binding rather than a view, so its views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarRegion;

  @NonNull
  public final AppCompatTextView tvnext;

  /**
   * _localFieldCount tells the superclass how many observed slots to reserve; the subclass passes
   * 1 for the toolbar.
   */
  protected FragmentRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ImageView check1, ImageView check2, ImageView check3, ImageView check4,
      ImageView check5, ImageView check6, EqualCircleImageView flag, EqualCircleImageView flag1,
      EqualCircleImageView flag2, EqualCircleImageView flag3, EqualCircleImageView flag4,
      EqualCircleImageView flag5, EqualCircleImageView flag6, LinearLayout llAfrica,
      LinearLayout llChina, LinearLayout llEurope, LinearLayout llMiddleEast, LinearLayout llOther,
      LinearLayout llUk, LinearLayout llUsa, AppCompatTextView text, AppCompatTextView text1,
      AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4,
      AppCompatTextView text5, AppCompatTextView text6, ToolbarBinding toolbarRegion,
      AppCompatTextView tvnext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.flag = flag;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.flag3 = flag3;
    this.flag4 = flag4;
    this.flag5 = flag5;
    this.flag6 = flag6;
    this.llAfrica = llAfrica;
    this.llChina = llChina;
    this.llEurope = llEurope;
    this.llMiddleEast = llMiddleEast;
    this.llOther = llOther;
    this.llUk = llUk;
    this.llUsa = llUsa;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.toolbarRegion = toolbarRegion;
    this.tvnext = tvnext;
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<FragmentRegionBinding>inflateInternal(inflater, R.layout.fragment_region, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the attach flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRegionBinding>inflateInternal(inflater, R.layout.fragment_region, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing view tree using the default component.
   */
  @NonNull
  public static FragmentRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRegionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of fragment_region, the layout id passed here.
    return (FragmentRegionBinding) bind(bindingComponent, view, R.layout.fragment_region);
  }
}
