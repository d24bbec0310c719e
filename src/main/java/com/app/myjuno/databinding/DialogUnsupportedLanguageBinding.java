/*
 * Binds the unsupported-language dialog layout, keeping a CardView named menu and an
 * AdvancedTextView named ok as final references. Static factories either inflate
 * R.layout.dialog_unsupported_language through ViewDataBinding.inflateInternal or bind a view
 * already inflated from it. The no-component forms supply DataBindingUtil.getDefaultComponent()
 * and then delegate to the forms that take a component explicitly.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.myjuno.R;

import jack.advancedwidgets.AdvancedTextView;

public abstract class DialogUnsupportedLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CardView menu;

  @NonNull
  public final AdvancedTextView ok;

  /**
   * Only the concrete subclass calls this, after it has located both views. The superclass
   * receives _localFieldCount unchanged.
   */
  protected DialogUnsupportedLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView menu, AdvancedTextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.ok = ok;
  }

  @NonNull
  public static DialogUnsupportedLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnsupportedLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root, if any,
    // only supplies layout params for the inflated view.
    return ViewDataBinding.<DialogUnsupportedLanguageBinding>inflateInternal(inflater, R.layout.dialog_unsupported_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnsupportedLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnsupportedLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns the job of placing getRoot() in a hierarchy.
    return ViewDataBinding.<DialogUnsupportedLanguageBinding>inflateInternal(inflater, R.layout.dialog_unsupported_language, null, false, component);
  }

  public static DialogUnsupportedLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnsupportedLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the library this layout's id along with the view. The cast assumes the view came from
    // dialog_unsupported_language.
    return (DialogUnsupportedLanguageBinding)bind(component, view, R.layout.dialog_unsupported_language);
  }
}
