/*
 * View binding for activity_btconnect, whose root is a RelativeLayout holding a pulsing logo area,
 * a device RecyclerView, a no-device label and several text views. inflate always inflates without
 * attaching, then adds the root to parent itself if asked, so both paths end in bind. bind looks
 * up every child by id and returns a binding only when all thirteen are found; otherwise it
 * throws, naming the first missing id.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.uc.OkTextView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Holds direct view references and has no binding pass, so the fields never change after
 * construction.
 */
public final class ActivityBtconnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final RecyclerView deviceListview;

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

  @NonNull
  public final View viewList;

  /**
   * Private so that instances come only from bind, after it has found every view.
   */
  private ActivityBtconnectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView connectIcon,
      @NonNull AppCompatTextView details, @NonNull RecyclerView deviceListview,
      @NonNull LinearLayout llConnecttxt, @NonNull ImageView logo,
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
  public static ActivityBtconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without adding the view; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_btconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtconnectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, keeping its id
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // for example, if logo is absent, the error names R.id.logo.
      id = R.id.connectIcon;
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
      RecyclerView deviceListview = ViewBindings.findChildViewById(rootView, id);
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
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivityBtconnectBinding((RelativeLayout) rootView, connectIcon, details,
          deviceListview, llConnecttxt, logo, pulsator, rvLogo, selectdevice, skipDevice,
          txtConnect, txtWlcm, txtnodevicefound, viewList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
