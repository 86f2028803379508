/*
 * Binds the item_game_category layout, whose root is a SwipeItemLayout, to typed fields. Both
 * inflate overloads inflate the layout and then call bind, and bind may also be handed an already
 * inflated root. bind looks up eight children by id, in field order, and throws on the first one
 * that is missing. The holder is created only after every lookup has succeeded. swipeLayout is the
 * root itself. gameRoot, unlike in the plain game item binding, is a separate child that is found
 * by id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.lormevio.qygf.widgets.SwipeItemLayout;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

public final class ItemGameCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to SwipeItemLayout, so any other root class
   * fails with a ClassCastException before any lookup result is used.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final DownloadProgressView downloadView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Found by id as a descendant of the swipe root, so it is a different object from rootView.
   */
  @NonNull
  public final BLConstraintLayout gameRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * Same object as rootView, because bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemGameCategoryBinding(@NonNull SwipeItemLayout rootView,
      @NonNull DownloadProgressView downloadView, @NonNull FrameLayout flDelete,
      @NonNull FlexboxLayout flexboxLayout, @NonNull BLConstraintLayout gameRoot,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivIcon,
      @NonNull SwipeItemLayout swipeLayout, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.flDelete = flDelete;
    this.flexboxLayout = flexboxLayout;
    this.gameRoot = gameRoot;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.swipeLayout = swipeLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only contributes layout params. Attachment happens
    // below, and only when the flag is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves behind the id of the view that
    // was not found. With flDelete and ivDelete both missing, only flDelete is reported, because
    // it is checked first.
    missingId: {
      id = R.id.downloadView;
      DownloadProgressView downloadView = (DownloadProgressView) ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.gameRoot;
      BLConstraintLayout gameRoot = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameRoot == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root and not searched for, so id is not updated here and this field can
      // never cause the exception.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGameCategoryBinding((SwipeItemLayout) rootView, downloadView, flDelete,
          flexboxLayout, gameRoot, ivDelete, ivIcon, swipeLayout, tvDesc, tvName);
    }
    // The resource name has the form package:id/entry. A missing tvName, for example, is reported
    // with its entry name tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
