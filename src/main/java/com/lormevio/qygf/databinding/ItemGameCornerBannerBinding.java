/*
 * Binds the item_game_corner_banner layout to typed fields for its banner image, bottom content
 * area, download view, flex container, icon, name text and bottom background. The inflate
 * overloads inflate the layout and then delegate to bind. bind searches for each of the seven
 * children by id in field order, and the first absent one aborts binding with its resource name in
 * the exception. The root is not itself bound to any of the public fields. It is reached only
 * through getRoot.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

public final class ItemGameCornerBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to BLConstraintLayout only after all seven lookups
   * succeed.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bannerImage;

  /**
   * Looked up by id like the views that may sit inside it. If it is absent, binding fails before
   * downloadView is searched.
   */
  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final DownloadProgressView downloadView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLView vBottomBg;

  private ItemGameCornerBannerBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RoundedImageView bannerImage, @NonNull ConstraintLayout clBottomContent,
      @NonNull DownloadProgressView downloadView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvName, @NonNull BLView vBottomBg) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.clBottomContent = clBottomContent;
    this.downloadView = downloadView;
    this.flexboxLayout = flexboxLayout;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCornerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCornerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent gives only layout params. A true attachToParent
    // then adds the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_game_corner_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCornerBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break exits this block it names the lookup
    // that returned null. If bannerImage and vBottomBg are both absent, bannerImage is reported.
    missingId: {
      id = R.id.bannerImage;
      RoundedImageView bannerImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.clBottomContent;
      ConstraintLayout clBottomContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.downloadView;
      DownloadProgressView downloadView = (DownloadProgressView) ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      BLView vBottomBg = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field of the new
      // holder is set.
      return new ItemGameCornerBannerBinding((BLConstraintLayout) rootView, bannerImage,
          clBottomContent, downloadView, flexboxLayout, ivIcon, tvName, vBottomBg);
    }
    // A missing vBottomBg, for example, produces a message ending in package:id/vBottomBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
