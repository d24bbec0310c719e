/*
 * Binds the translation-server-unreachable dialog, exposing its CardView container and an
 * AdvancedTextView named ok. Four inflate overloads and two bind overloads let callers create or
 * attach it. The shorter overloads fill in DataBindingUtil.getDefaultComponent() and forward to
 * the longer ones. Those call ViewDataBinding.inflateInternal, or the library bind, with
 * R.layout.dialog_unable_to_contact_translation_server.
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

public abstract class DialogUnableToContactTranslationServerBinding extends ViewDataBinding {
  @NonNull
  public final CardView menu;

  @NonNull
  public final AdvancedTextView ok;

  /**
   * _localFieldCount goes straight to ViewDataBinding. menu and ok are stored once here and never
   * reassigned.
   */
  protected DialogUnableToContactTranslationServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView menu, AdvancedTextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.ok = ok;
  }

  @NonNull
  public static DialogUnableToContactTranslationServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnableToContactTranslationServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The same layout id is used in bind, so inflating and binding an existing view give a binding
    // for one layout.
    return ViewDataBinding.<DialogUnableToContactTranslationServerBinding>inflateInternal(inflater, R.layout.dialog_unable_to_contact_translation_server, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnableToContactTranslationServerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnableToContactTranslationServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload passes a null parent and false, so the returned root has no parent and no
    // parent layout params until the caller adds it.
    return ViewDataBinding.<DialogUnableToContactTranslationServerBinding>inflateInternal(inflater, R.layout.dialog_unable_to_contact_translation_server, null, false, component);
  }

  public static DialogUnableToContactTranslationServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnableToContactTranslationServerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this dialog's layout. Its layout id is passed so the
    // library can build the matching binding before the cast.
    return (DialogUnableToContactTranslationServerBinding)bind(component, view, R.layout.dialog_unable_to_contact_translation_server);
  }
}
