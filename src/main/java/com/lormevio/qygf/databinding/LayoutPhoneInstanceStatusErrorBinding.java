/*
 * Binds the layout_phone_instance_status_error resource, whose root is a BLConstraintLayout.
 * inflate builds the tree, and bind casts the root and then requires three children in order:
 * tvChange, tvErrorTip and vTopBarrier. The first child not found stops the search and is named in
 * a thrown NullPointerException. Otherwise the private constructor stores the root under two
 * fields along with the three children.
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
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class LayoutPhoneInstanceStatusErrorBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Holds the same object as the private root, since bind assigns both from the view passed in.
   */
  @NonNull
  public final BLConstraintLayout clPhoneStatusMaintenance;

  /**
   * The lookup result is assigned to a BLTextView, so the view with this id must be of that type
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvChange;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final View vTopBarrier;

  private LayoutPhoneInstanceStatusErrorBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clPhoneStatusMaintenance, @NonNull BLTextView tvChange,
      @NonNull TextView tvErrorTip, @NonNull View vTopBarrier) {
    this.rootView = rootView;
    this.clPhoneStatusMaintenance = clPhoneStatusMaintenance;
    this.tvChange = tvChange;
    this.tvErrorTip = tvErrorTip;
    this.vTopBarrier = vTopBarrier;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInstanceStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_phone_instance_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInstanceStatusErrorBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      // The root cast runs first, so a root of the wrong type fails with ClassCastException before
      // any child is checked.
      BLConstraintLayout clPhoneStatusMaintenance = (BLConstraintLayout) rootView;

      // Each id is stored before its lookup. For example, if tvChange exists but tvErrorTip does
      // not, the block breaks with id set to tvErrorTip and vTopBarrier is never searched.
      id = R.id.tvChange;
      BLTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.vTopBarrier;
      View vTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarrier == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new LayoutPhoneInstanceStatusErrorBinding((BLConstraintLayout) rootView,
          clPhoneStatusMaintenance, tvChange, tvErrorTip, vTopBarrier);
    }
    // The resource name of the id held at the break is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
