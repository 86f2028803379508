/*
 * Binds R.layout.fragment_phone_server_room_dialog, whose root is a BLLinearLayout with a close
 * area, a list, a confirm button and a title. inflate creates the hierarchy and delegates to bind,
 * which resolves five IDs in a fixed order. The resulting binding exposes those views as final
 * fields, and getRoot returns the same root that bind received.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneServerRoomDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * flClose and ivClose are separate views with separate IDs, and bind succeeds only if both are
   * present.
   */
  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private FragmentPhoneServerRoomDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneServerRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneServerRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_server_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneServerRoomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below and skip the
    // constructor; the value left in id is the one whose lookup failed.
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPhoneServerRoomDialogBinding((BLLinearLayout) rootView, flClose, ivClose,
          rvList, tvConfirm, tvTitle);
    }
    // Thrown as a NullPointerException that carries the resource name; e.g. when tvConfirm is
    // absent, the message ends in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
