/*
 * Binds the item_game_web_banner_portrail layout by holding its BLConstraintLayout root, a banner
 * image, two text views and a bottom background view. The root itself serves as flRoot. bind casts
 * it first and then finds the other four children by id, throwing for the first one absent. This
 * layout has no play label, so it shares four of the five child names looked up in the landscape
 * banner binding.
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
import com.noober.background.view.BLView;
import com.sjyaz.qygf.R;

public final class ItemGameWebBannerPortrailBinding implements ViewBinding {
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
  public final BLView vBottomBg;

  private ItemGameWebBannerPortrailBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout flRoot, @NonNull RoundedImageView ivBanner,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull BLView vBottomBg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBanner = ivBanner;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameWebBannerPortrailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameWebBannerPortrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the return value as the inflated root instead of parent.
    View root = inflater.inflate(R.layout.item_game_web_banner_portrail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameWebBannerPortrailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a BLConstraintLayout raises
      // ClassCastException before any missing child is reported.
      BLConstraintLayout flRoot = (BLConstraintLayout) rootView;

      // Lookups run in the order ivBanner, tvDesc, tvName, vBottomBg, and the first one that
      // returns null decides which id the error names.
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

      id = R.id.vBottomBg;
      BLView vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // flRoot and the root argument are the same view, so getRoot() and flRoot return one object.
      return new ItemGameWebBannerPortrailBinding((BLConstraintLayout) rootView, flRoot, ivBanner,
          tvDesc, tvName, vBottomBg);
    }
    // The exception message ends with the resource name of the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
