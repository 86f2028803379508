/*
 * Gives typed access to the item_common_banner_image layout, a RelativeLayout root with a single
 * ImageView. The inflate overloads create the layout and feed its root to bind, which also accepts
 * a root inflated elsewhere.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemCommonBannerImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView bannerImage;

  private ItemCommonBannerImageBinding(RelativeLayout rootView,
      ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCommonBannerImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommonBannerImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while false keeps attachment
    // under the attachToParent flag. With that flag true, parent must not be null.
    View root = inflater.inflate(R.layout.item_common_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommonBannerImageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Reached only after bannerImage is found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemCommonBannerImageBinding((RelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
