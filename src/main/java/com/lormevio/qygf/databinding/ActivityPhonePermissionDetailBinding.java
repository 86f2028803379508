/*
 * Binds the activity_phone_permission_detail layout to a holder with a ConstraintLayout root. The
 * holder exposes six required children, among them a SwitchButton and a StateLayout. Both inflate
 * overloads delegate to bind, which resolves the children one after another in field order. bind
 * throws on the first id it cannot find. A holder therefore exists only when every one of the six
 * views was found, and its final fields never change afterwards.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;
import com.suke.widget.SwitchButton;

public final class ActivityPhonePermissionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchButton sbToggle;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only route to an instance is bind, which has already checked all six views.
   */
  private ActivityPhonePermissionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList, @NonNull SwitchButton sbToggle,
      @NonNull StateLayout state, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.sbToggle = sbToggle;
    this.state = state;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePermissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A true attachToParent makes the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_permission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePermissionDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the lines after the
    // block turn into the error message.
    missingId: {
      // Order matters only for reporting. For example, if sbToggle and tvTitle are both absent,
      // the message names sbToggle, because its break skips state, tvContent and tvTitle.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sbToggle;
      SwitchButton sbToggle = ViewBindings.findChildViewById(rootView, id);
      if (sbToggle == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityPhonePermissionDetailBinding((ConstraintLayout) rootView, ivBack, rvList,
          sbToggle, state, tvContent, tvTitle);
    }
    // Resolves the failing numeric id to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
