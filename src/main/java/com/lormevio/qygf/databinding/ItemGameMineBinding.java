/*
 * Binds the item_game_mine layout, whose root is a SwipeItemLayout, to typed fields for the
 * download view, delete area and icon, flex container, inner game root, icon, right-hand
 * container, a styled text view and two text views. The inflate overloads inflate the layout and
 * then delegate to bind, which can also be given an existing root. bind searches for ten children
 * by id in field order, throws with the resource name of the first one it cannot find, and
 * otherwise builds the immutable holder. swipeLayout is the root itself. gameRoot and llRightRoot
 * are separate children found by lookup.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.SwipeItemLayout;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

public final class ItemGameMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to SwipeItemLayout, so a layout with another
   * root class fails with a ClassCastException.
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
   * Found by id among the root's descendants, so unlike swipeLayout it is a different object from
   * rootView.
   */
  @NonNull
  public final BLConstraintLayout gameRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * Required like every other child. If it is absent, bind throws before swipeLayout or any of the
   * text views are handled.
   */
  @NonNull
  public final LinearLayoutCompat llRightRoot;

  /**
   * Same object as rootView, taken from the root rather than by lookup.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  /**
   * Declared as BLTextView, so the view at this id must be that class or the cast in bind throws.
   */
  @NonNull
  public final BLTextView tvCpInstall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemGameMineBinding(@NonNull SwipeItemLayout rootView,
      @NonNull DownloadProgressView downloadView, @NonNull FrameLayout flDelete,
      @NonNull FlexboxLayout flexboxLayout, @NonNull BLConstraintLayout gameRoot,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivIcon,
      @NonNull LinearLayoutCompat llRightRoot, @NonNull SwipeItemLayout swipeLayout,
      @NonNull BLTextView tvCpInstall, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.flDelete = flDelete;
    this.flexboxLayout = flexboxLayout;
    this.gameRoot = gameRoot;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.llRightRoot = llRightRoot;
    this.swipeLayout = swipeLayout;
    this.tvCpInstall = tvCpInstall;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means a non-null parent only provides layout params. The root is added
    // below only when the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_game_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups, so a break exits with the id of the first
    // view that came back null. For example, with ivDelete and tvDesc both missing, only ivDelete
    // is reported.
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

      id = R.id.llRightRoot;
      LinearLayoutCompat llRightRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRightRoot == null) {
        break missingId;
      }

      // Cast from the root instead of searched for, so id keeps R.id.llRightRoot here and this
      // field can never be the one reported missing.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      id = R.id.tvCpInstall;
      BLTextView tvCpInstall = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpInstall == null) {
        break missingId;
      }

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

      // Only reached after all ten lookups succeed, so each of the twelve constructor arguments is
      // non-null.
      return new ItemGameMineBinding((SwipeItemLayout) rootView, downloadView, flDelete,
          flexboxLayout, gameRoot, ivDelete, ivIcon, llRightRoot, swipeLayout, tvCpInstall, tvDesc,
          tvName);
    }
    // The reported name has the form package:id/entry. A missing tvCpInstall, for example, is
    // reported with its entry name tvCpInstall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
