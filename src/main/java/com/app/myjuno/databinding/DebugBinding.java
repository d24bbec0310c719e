/*
 * Gives typed access to the four Button views of the debug layout under a LinearLayout root.
 * inflate creates the layout without letting the inflater attach it, adds it to the parent itself
 * when asked, and calls bind. bind looks up the four ids in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;

public final class DebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseLanguageHost;

  @NonNull
  public final Button chooseLanguageJoin;

  @NonNull
  public final Button chooseLanguageOneDevice;

  @NonNull
  public final Button skipLogin;

  private DebugBinding(@NonNull LinearLayout rootView, @NonNull Button chooseLanguageHost,
      @NonNull Button chooseLanguageJoin, @NonNull Button chooseLanguageOneDevice,
      @NonNull Button skipLogin) {
    this.rootView = rootView;
    this.chooseLanguageHost = chooseLanguageHost;
    this.chooseLanguageJoin = chooseLanguageJoin;
    this.chooseLanguageOneDevice = chooseLanguageOneDevice;
    this.skipLogin = skipLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can use it for layout params; attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set to the searched id, which the
    // message after the block uses.
    missingId: {
      id = R.id.choose_language_host;
      Button chooseLanguageHost = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageHost == null) {
        break missingId;
      }

      id = R.id.choose_language_join;
      Button chooseLanguageJoin = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageJoin == null) {
        break missingId;
      }

      id = R.id.choose_language_one_device;
      Button chooseLanguageOneDevice = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageOneDevice == null) {
        break missingId;
      }

      id = R.id.skip_login;
      Button skipLogin = ViewBindings.findChildViewById(rootView, id);
      if (skipLogin == null) {
        break missingId;
      }

      // All four buttons were found, so the root is cast to LinearLayout and the binding is built;
      // a root of another type would fail with a ClassCastException.
      return new DebugBinding((LinearLayout) rootView, chooseLanguageHost, chooseLanguageJoin,
          chooseLanguageOneDevice, skipLogin);
    }
    // For example, if skip_login is absent, the message ends with the resource name of skip_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
