/*
 * Binds the item_game_web_banner_landscape layout by holding its BLConstraintLayout root and five
 * child views: the banner image, two text views, a play label and a bottom background view. The
 * root doubles as flRoot, so bind casts it first and then looks up the five children in
 * declaration order. bind throws naming the first missing child, or passes every view to the
 * private constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.sjyaz.qygf.R;

public final class ItemGameWebBannerLandscapeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout flRoot;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvPlay;

  @NonNull
  public final BLView vBottomBg;

  private ItemGameWebBannerLandscapeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout flRoot, @NonNull RoundedImageView ivBanner,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull BLTextView tvPlay,
      @NonNull BLView vBottomBg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBanner = ivBanner;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameWebBannerLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameWebBannerLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from parent while the call still returns the
    // inflated root, which bind requires.
    View root = inflater.inflate(R.layout.item_game_web_banner_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameWebBannerLandscapeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // flRoot is the root view itself. The cast runs before any lookup, so a root of the wrong
      // type raises ClassCastException ahead of any missing-view error.
      BLConstraintLayout flRoot = (BLConstraintLayout) rootView;

      // The children are checked in this order: ivBanner, tvDesc, tvName, tvPlay, vBottomBg. For
      // example, with tvDesc and vBottomBg both absent, the message names tvDesc.
      id = R.id.ivBanner;
      RoundedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BLTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      BLView vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flRoot, so both fields hold the
      // same object.
      return new ItemGameWebBannerLandscapeBinding((BLConstraintLayout) rootView, flRoot, ivBanner,
          tvDesc, tvName, tvPlay, vBottomBg);
    }
    // id still holds the failed lookup's id, so its full resource name becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
