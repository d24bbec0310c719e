/*
 * Exposes the views of activity_region as typed fields and offers static factories that inflate or
 * bind that layout through the data binding library. The layout supplies seven ImageViews named
 * check to check6, seven EqualCircleImageViews named flag to flag6 and seven AppCompatTextViews
 * named text to text6. It also has seven LinearLayouts named after regions, a tvnext text view and
 * a nested ToolbarBinding for an included toolbar. Every factory path ends in ViewDataBinding with
 * R.layout.activity_region; forms without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class ActivityRegionBinding extends ViewDataBinding {
  /**
   * The numbered groups check, flag and text each run from no suffix up to 6, giving seven views
   * of each kind.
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
   * The seven region rows, from llAfrica to llUsa.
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
   * A binding, not a view, so the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbarRegion;

  @NonNull
  public final AppCompatTextView tvnext;

  /**
   * Protected, so only a subclass calls it. The subclass passes twenty-nine views plus the toolbar
   * binding in this exact order, and each field is assigned once here.
   */
  protected ActivityRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root at most supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<ActivityRegionBinding>inflateInternal(inflater, R.layout.activity_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ActivityRegionBinding>inflateInternal(inflater, R.layout.activity_region, null, false, component);
  }

  public static ActivityRegionBinding bind(@NonNull View view) {
    // For a view already inflated from activity_region; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_region layout.
    return (ActivityRegionBinding)bind(component, view, R.layout.activity_region);
  }
}
