/*
 * Wraps the row_list_item_device layout, whose root must be a RelativeLayout, and exposes its
 * seven child views as final fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by id and creates the binding only if all of them
 * are found; otherwise it throws, naming the first id it could not find. Unlike the data binding
 * classes in the same package, it keeps no dirty state and schedules no rebinding.
 */
package com.app.myjuno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.myjuno.R;

public final class RowListItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headphone;

  @NonNull
  public final RelativeLayout rlRowBtDevice;

  @NonNull
  public final RelativeLayout rvRow;

  @NonNull
  public final RelativeLayout rvpair;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView txtConnectAdapter;

  @NonNull
  public final AppCompatTextView txtPair;

  private RowListItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headphone,
      @NonNull RelativeLayout rlRowBtDevice, @NonNull RelativeLayout rvRow,
      @NonNull RelativeLayout rvpair, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView txtConnectAdapter, @NonNull AppCompatTextView txtPair) {
    this.rootView = rootView;
    this.headphone = headphone;
    this.rlRowBtDevice = rlRowBtDevice;
    this.rvRow = rvRow;
    this.rvpair = rvpair;
    this.tvName = tvName;
    this.txtConnectAdapter = txtConnectAdapter;
    this.txtPair = txtPair;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. That way parent only supplies layout
    // parameters and the explicit addView below does the attaching. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_list_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListItemDeviceBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it still names the view that was missing.
    int id;
    // Each lookup leaves this labelled block on the first null, which skips the remaining lookups
    // and the constructor call.
    missingId: {
      id = R.id.headphone;
      // findChildViewById searches below rootView, among its descendants, not rootView itself.
      ImageView headphone = ViewBindings.findChildViewById(rootView, id);
      if (headphone == null) {
        break missingId;
      }

      id = R.id.rl_row_btDevice;
      RelativeLayout rlRowBtDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlRowBtDevice == null) {
        break missingId;
      }

      id = R.id.rv_row;
      RelativeLayout rvRow = ViewBindings.findChildViewById(rootView, id);
      if (rvRow == null) {
        break missingId;
      }

      id = R.id.rvpair;
      RelativeLayout rvpair = ViewBindings.findChildViewById(rootView, id);
      if (rvpair == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtConnectAdapter;
      AppCompatTextView txtConnectAdapter = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectAdapter == null) {
        break missingId;
      }

      id = R.id.txtPair;
      AppCompatTextView txtPair = ViewBindings.findChildViewById(rootView, id);
      if (txtPair == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RowListItemDeviceBinding((RelativeLayout) rootView, headphone, rlRowBtDevice,
          rvRow, rvpair, tvName, txtConnectAdapter, txtPair);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing tv_name
    // yields a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
