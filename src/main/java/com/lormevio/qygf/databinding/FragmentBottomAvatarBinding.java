/*
 * Inflates the fragment_bottom_avatar layout under a BLLinearLayout root and binds eight children:
 * two ImageViews, a LinearLayout, a RecyclerView and four TextViews. Both inflate overloads end in
 * bind, which finds the ids in a fixed sequence. It constructs the binding through the private
 * constructor only once all eight are found; the first missing id ends the search and is reported
 * in a NullPointerException.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class FragmentBottomAvatarBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarSelect;

  @NonNull
  public final ImageView ivCurrentAvatar;

  @NonNull
  public final LinearLayout llAvatarContent;

  /**
   * Bound exactly as inflated; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAvatarContent;

  @NonNull
  public final TextView tvAvatarTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances exist only after bind has checked each of the eight views.
   */
  private FragmentBottomAvatarBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivAvatarSelect, @NonNull ImageView ivCurrentAvatar,
      @NonNull LinearLayout llAvatarContent, @NonNull RecyclerView rvList,
      @NonNull TextView tvAvatarContent, @NonNull TextView tvAvatarTip, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivAvatarSelect = ivAvatarSelect;
    this.ivCurrentAvatar = ivCurrentAvatar;
    this.llAvatarContent = llAvatarContent;
    this.rvList = rvList;
    this.tvAvatarContent = tvAvatarContent;
    this.tvAvatarTip = tvAvatarTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, so the parent can
    // provide layout params without the inflater attaching the root itself; a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivAvatarSelect;
      // findChildViewById searches beneath the root, not the root itself; the assignment throws
      // ClassCastException if the view with this id is not an ImageView.
      ImageView ivAvatarSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelect == null) {
        break missingId;
      }

      id = R.id.ivCurrentAvatar;
      ImageView ivCurrentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatarContent;
      LinearLayout llAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAvatarContent;
      TextView tvAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarContent == null) {
        break missingId;
      }

      id = R.id.tvAvatarTip;
      TextView tvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTip == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a BLLinearLayout.
      return new FragmentBottomAvatarBinding((BLLinearLayout) rootView, ivAvatarSelect,
          ivCurrentAvatar, llAvatarContent, rvList, tvAvatarContent, tvAvatarTip, tvCancel,
          tvConfirm);
    }
    // Example: if the first four lookups succeed and tvAvatarContent fails, id is
    // R.id.tvAvatarContent and the last three are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
