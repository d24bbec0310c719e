/*
 * Exposes the views of the login_carousel layout as typed, non-null fields. Its static factories
 * either inflate that layout or attach to a view already inflated from it. Each factory passes the
 * layout id to ViewDataBinding's inflateInternal or bind, using the default binding component when
 * none is given, and the concrete subclass created behind those calls fills the fields from the
 * view tree. The fields are final, so they keep pointing at the same view objects for the life of
 * the binding.
 */
package com.melrotia.mymanu.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrotia.mymanu.login.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public abstract class LoginCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ViewPager overlapPager;

  @NonNull
  public final PagerContainer pagerContainer;

  @NonNull
  public final TextView tvLoginText;

  @NonNull
  public final TextView tvNoAccount;

  /**
   * Only subclasses call this constructor; it stores each view argument as given, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected LoginCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout llBottom, ViewPager overlapPager, PagerContainer pagerContainer,
      TextView tvLoginText, TextView tvNoAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llBottom = llBottom;
    this.overlapPager = overlapPager;
    this.pagerContainer = pagerContainer;
    this.tvLoginText = tvLoginText;
    this.tvNoAccount = tvNoAccount;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the inflated view is
   * not added to it.
   */
  @NonNull
  public static LoginCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginCarouselBinding>inflateInternal(inflater, R.layout.login_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static LoginCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginCarouselBinding>inflateInternal(inflater, R.layout.login_carousel, null, false, component);
  }

  /**
   * Binds a view already inflated from login_carousel instead of inflating a new one.
   */
  public static LoginCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginCarouselBinding)bind(component, view, R.layout.login_carousel);
  }
}
