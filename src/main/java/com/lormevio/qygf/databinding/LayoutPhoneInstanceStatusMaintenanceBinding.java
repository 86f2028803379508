/*
 * Binds the layout_phone_instance_status_maintenance resource, a BLConstraintLayout root with one
 * required text view. inflate builds the tree and passes it to bind. bind casts the root, checks
 * tvPhoneStatusMaintenanceTime, and then builds the instance, with the root stored under two
 * fields.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class LayoutPhoneInstanceStatusMaintenanceBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Holds the same object as the private root, since bind takes both from the view passed in.
   */
  @NonNull
  public final BLConstraintLayout clPhoneStatusMaintenance;

  @NonNull
  public final TextView tvPhoneStatusMaintenanceTime;

  private LayoutPhoneInstanceStatusMaintenanceBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clPhoneStatusMaintenance,
      @NonNull TextView tvPhoneStatusMaintenanceTime) {
    this.rootView = rootView;
    this.clPhoneStatusMaintenance = clPhoneStatusMaintenance;
    this.tvPhoneStatusMaintenanceTime = tvPhoneStatusMaintenanceTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInstanceStatusMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_phone_instance_status_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusMaintenanceBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of another type fails with ClassCastException
    // ahead of the missing-view check.
    BLConstraintLayout clPhoneStatusMaintenance = (BLConstraintLayout) rootView;

    // With only one required child there is no labelled block. A null result throws directly, and
    // the message carries the full resource name of the id.
    TextView tvPhoneStatusMaintenanceTime = ViewBindings.findChildViewById(rootView, R.id.tvPhoneStatusMaintenanceTime);
    if (tvPhoneStatusMaintenanceTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvPhoneStatusMaintenanceTime);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The second cast repeats the first on the same object, so it cannot fail once the first has
    // passed.
    return new LayoutPhoneInstanceStatusMaintenanceBinding((BLConstraintLayout) rootView,
        clPhoneStatusMaintenance, tvPhoneStatusMaintenanceTime);
  }
}
