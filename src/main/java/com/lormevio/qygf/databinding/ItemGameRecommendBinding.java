/*
 * Keeps typed references to the views of the item_game_recommend layout so callers need no
 * repeated id lookups. Both inflate overloads end in bind. bind finds each required child by id in
 * a fixed order, throws naming the first one that is absent, and otherwise passes every view to
 * the private constructor. gameRoot is not looked up: it is the root view itself, so gameRoot and
 * getRoot() return the same object.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

public final class ItemGameRecommendBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final DownloadProgressView downloadView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final BLConstraintLayout gameRoot;

  @NonNull
  public final FrameLayout ivBg;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemGameRecommendBinding(@NonNull BLConstraintLayout rootView,
      @NonNull DownloadProgressView downloadView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull BLConstraintLayout gameRoot, @NonNull FrameLayout ivBg,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.flexboxLayout = flexboxLayout;
    this.gameRoot = gameRoot;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent and still return
    // the inflated root rather than parent, which is what bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.item_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRecommendBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw only when some view is missing.
    missingId: {
      id = R.id.downloadView;
      DownloadProgressView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a BLConstraintLayout; no
      // child lookup backs this field.
      BLConstraintLayout gameRoot = (BLConstraintLayout) rootView;

      id = R.id.ivBg;
      FrameLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGameRecommendBinding((BLConstraintLayout) rootView, downloadView, flexboxLayout,
          gameRoot, ivBg, ivIcon, tvName);
    }
    // For example, if downloadView and flexboxLayout are found but ivBg is not, id still holds
    // ivBg's id, and the message ends with ivBg's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
