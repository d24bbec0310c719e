/*
 * Gives callers a final, typed reference to each view of the chat layout, plus static factories
 * that create a binding. Every inflate and bind overload ends in the binding library's
 * inflateInternal or bind with R.layout.chat, and the library supplies the concrete subclass. The
 * shorter overloads only add DataBindingUtil's default component, and the parentless inflate adds
 * a null parent and false for attaching. The protected constructor assigns each field exactly
 * once, after the superclass constructor has run.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;

/**
 * The class is abstract, so instances come only from a subclass that maps the views, reached
 * through the static methods below.
 */
public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alwaysOnHolder;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout hostButton;

  @NonNull
  public final ImageView lang1Img;

  @NonNull
  public final ImageView lang1ImgEarbud;

  @NonNull
  public final LinearLayout lang1WithClikEarbud;

  @NonNull
  public final ImageView lang2Img;

  @NonNull
  public final LinearLayout oneDeviceButtons;

  @NonNull
  public final ImageView pttButton;

  @NonNull
  public final FrameLayout pttLang1;

  @NonNull
  public final FrameLayout pttLang2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Switch switchAlwaysOn;

  /**
   * Parameters come in alphabetical field order, not in layout order, so a subclass must pass each
   * view in this position. For example, alwaysOnHolder is first and switchAlwaysOn is last.
   */
  protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alwaysOnHolder, ImageView backgroundImage, LinearLayout bottomButtonsContainer,
      FrameLayout fragmentContainer, FrameLayout hostButton, ImageView lang1Img,
      ImageView lang1ImgEarbud, LinearLayout lang1WithClikEarbud, ImageView lang2Img,
      LinearLayout oneDeviceButtons, ImageView pttButton, FrameLayout pttLang1,
      FrameLayout pttLang2, RecyclerView recycler, ConstraintLayout root, Switch switchAlwaysOn) {
    // The view fields are still null while the superclass constructor runs, because they are
    // assigned only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysOnHolder = alwaysOnHolder;
    this.backgroundImage = backgroundImage;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.fragmentContainer = fragmentContainer;
    this.hostButton = hostButton;
    this.lang1Img = lang1Img;
    this.lang1ImgEarbud = lang1ImgEarbud;
    this.lang1WithClikEarbud = lang1WithClikEarbud;
    this.lang2Img = lang2Img;
    this.oneDeviceButtons = oneDeviceButtons;
    this.pttButton = pttButton;
    this.pttLang1 = pttLang1;
    this.pttLang2 = pttLang2;
    this.recycler = recycler;
    // This root is a ConstraintLayout field, separate from the _root View handed to the
    // superclass.
    this.root = root;
    this.switchAlwaysOn = switchAlwaysOn;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the app-wide default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat into the given parent and returns the binding for its
    // root, cast to ChatBinding.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.chat, root, attachToRoot, component);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is produced with no parent, so it is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the root's layout_
    // parameters, so the caller must supply layout params when adding the view.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.chat, null, false, component);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View view) {
    // This fills in the default component and wraps an already inflated chat view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for view was made from R.layout.chat.
    return (ChatBinding)bind(component, view, R.layout.chat);
  }
}
