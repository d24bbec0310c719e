/*
 * Wraps the activity_btgattconnect layout so its views can be reached as typed fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the inflate methods or
 * pass an existing root to bind. Both paths end in bind, which resolves every required child
 * before the private constructor stores them. The object keeps only view references and no state
 * of its own, and each field is fixed once bind succeeds. If any listed child is absent, bind
 * throws before a binding exists, so a layout edit that removes or renames one of these ids fails
 * at bind time.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ActivityBtgattconnectBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final ListView deviceListview;

  @NonNull
  public final LinearLayout llConnecttxt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final RelativeLayout rvLogo;

  @NonNull
  public final AppCompatTextView selectdevice;

  @NonNull
  public final AppCompatTextView skipDevice;

  @NonNull
  public final AppCompatTextView txtConnect;

  @NonNull
  public final AppCompatTextView txtWlcm;

  @NonNull
  public final OkTextView txtnodevicefound;

  /**
   * The only field typed as plain View, so any subclass-specific call on it needs a cast.
   */
  @NonNull
  public final View viewList;

  private ActivityBtgattconnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView connectIcon, @NonNull AppCompatTextView details,
      @NonNull ListView deviceListview, @NonNull LinearLayout llConnecttxt, @NonNull ImageView logo,
      @NonNull PulsatorLayout pulsator, @NonNull RelativeLayout rvLogo,
      @NonNull AppCompatTextView selectdevice, @NonNull AppCompatTextView skipDevice,
      @NonNull AppCompatTextView txtConnect, @NonNull AppCompatTextView txtWlcm,
      @NonNull OkTextView txtnodevicefound, @NonNull View viewList) {
    this.rootView = rootView;
    this.connectIcon = connectIcon;
    this.details = details;
    this.deviceListview = deviceListview;
    this.llConnecttxt = llConnecttxt;
    this.logo = logo;
    this.pulsator = pulsator;
    this.rvLogo = rvLogo;
    this.selectdevice = selectdevice;
    this.skipDevice = skipDevice;
    this.txtConnect = txtConnect;
    this.txtWlcm = txtWlcm;
    this.txtnodevicefound = txtnodevicefound;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtgattconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtgattconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from that parent
    // while the attaching is left to the next step. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_btgattconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtgattconnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block: a failed lookup breaks out while id still holds the id that failed, so the
    // code after the block reports exactly that view. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.connectIcon;
      // findChildViewById searches the views below rootView, so these ids must sit under the root
      // rather than on it.
      ImageView connectIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectIcon == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.deviceListview;
      ListView deviceListview = ViewBindings.findChildViewById(rootView, id);
      if (deviceListview == null) {
        break missingId;
      }

      id = R.id.ll_connecttxt;
      LinearLayout llConnecttxt = ViewBindings.findChildViewById(rootView, id);
      if (llConnecttxt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pulsator;
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.rvLogo;
      RelativeLayout rvLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvLogo == null) {
        break missingId;
      }

      id = R.id.selectdevice;
      AppCompatTextView selectdevice = ViewBindings.findChildViewById(rootView, id);
      if (selectdevice == null) {
        break missingId;
      }

      id = R.id.skip_device;
      AppCompatTextView skipDevice = ViewBindings.findChildViewById(rootView, id);
      if (skipDevice == null) {
        break missingId;
      }

      id = R.id.txtConnect;
      AppCompatTextView txtConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.txt_wlcm;
      AppCompatTextView txtWlcm = ViewBindings.findChildViewById(rootView, id);
      if (txtWlcm == null) {
        break missingId;
      }

      id = R.id.txtnodevicefound;
      OkTextView txtnodevicefound = ViewBindings.findChildViewById(rootView, id);
      if (txtnodevicefound == null) {
        break missingId;
      }

      id = R.id.viewList;
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported.
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityBtgattconnectBinding((RelativeLayout) rootView, connectIcon, details,
          deviceListview, llConnecttxt, logo, pulsator, rvLogo, selectdevice, skipDevice,
          txtConnect, txtWlcm, txtnodevicefound, viewList);
    }
    // getResourceName gives the full package:id/name form, so a missing logo yields a message
    // ending in id/logo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
