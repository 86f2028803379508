/*
 * Binds the item_game_detail_vertical_banner_image layout, a RelativeLayout root holding one
 * required rounded banner image. Both inflate overloads end in bind, which throws if the image
 * cannot be found by id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

public final class ItemGameDetailVerticalBannerImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a different root class fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bannerImage;

  private ItemGameDetailVerticalBannerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailVerticalBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailVerticalBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching follows only
    // when the flag is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_game_detail_vertical_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailVerticalBannerImageBinding bind(@NonNull View rootView) {
    int id;
    // bannerImage is the sole lookup, so the exception below can only name that id.
    missingId: {
      id = R.id.bannerImage;
      RoundedImageView bannerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new ItemGameDetailVerticalBannerImageBinding((RelativeLayout) rootView, bannerImage);
    }
    // The resource name has the form package:id/bannerImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
