/*
 * Gives typed access to the views of the item_cloud_space_file layout: a ConstraintLayout root
 * with a check ImageView, a RoundedImageView icon, a BLTextView and three TextViews. The inflate
 * overloads create the layout and pass its root to bind, which may also be given a root inflated
 * elsewhere. bind checks the six children in a fixed order and stops at the first missing one.
 * clRoot refers to the root view itself, not to a child.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemCloudSpaceFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself into this field.
   */
  public final ConstraintLayout clRoot;

  public final ImageView ivCheck;

  public final RoundedImageView ivFileIcon;

  public final TextView tvFileMsg;

  public final TextView tvFileName;

  public final BLTextView tvInstall;

  public final TextView tvPackagerName;

  private ItemCloudSpaceFileBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, ImageView ivCheck,
      RoundedImageView ivFileIcon, TextView tvFileMsg,
      TextView tvFileName, BLTextView tvInstall,
      TextView tvPackagerName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCheck = ivCheck;
    this.ivFileIcon = ivFileIcon;
    this.tvFileMsg = tvFileMsg;
    this.tvFileName = tvFileName;
    this.tvInstall = tvInstall;
    this.tvPackagerName = tvPackagerName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCloudSpaceFileBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ItemCloudSpaceFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_space_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudSpaceFileBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      RoundedImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvFileMsg;
      TextView tvFileMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFileMsg == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      BLTextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvPackagerName;
      TextView tvPackagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagerName == null) {
        break missingId;
      }

      return new ItemCloudSpaceFileBinding((ConstraintLayout) rootView, clRoot, ivCheck,
          ivFileIcon, tvFileMsg, tvFileName, tvInstall, tvPackagerName);
    }
    // For example, if the first four lookups succeed and tvInstall is absent, id was last set to
    // R.id.tvInstall and that name is reported; tvPackagerName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
