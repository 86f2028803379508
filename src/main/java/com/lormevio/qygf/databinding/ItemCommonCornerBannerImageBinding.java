/*
 * Gives typed access to the item_common_corner_banner_image layout, a RelativeLayout root holding
 * one RoundedImageView from the roundedimageview library. The inflate overloads create the layout
 * and feed its root to bind, which can also wrap a root inflated elsewhere.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

public final class ItemCommonCornerBannerImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView bannerImage;

  private ItemCommonCornerBannerImageBinding(RelativeLayout rootView,
      RoundedImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCommonCornerBannerImageBinding inflate(LayoutInflater inflater) {
    // Parent-less variant: the root is not attached anywhere and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemCommonCornerBannerImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_corner_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommonCornerBannerImageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bannerImage;
      // The lookup is typed by assignment, so a view with this ID that is not a RoundedImageView
      // fails with ClassCastException rather than being reported as missing.
      RoundedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new ItemCommonCornerBannerImageBinding((RelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
