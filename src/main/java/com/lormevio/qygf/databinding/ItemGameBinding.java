/*
 * Binds the views of the item_game layout to typed fields, so a caller can reach each child
 * without repeated lookups. Callers either use one of the inflate overloads, which always end in
 * bind, or pass an already inflated root to bind directly. bind looks up each required child by
 * id. It stops at the first one that is absent and throws with that id's resource name; otherwise
 * it builds a single immutable holder. The root view also serves as gameRoot, so both fields refer
 * to the same layout object.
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

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

/**
 * 游戏
 */
public final class ItemGameBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to BLConstraintLayout, so
   * a layout whose root has another class fails with a ClassCastException.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final DownloadProgressView downloadView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final BLConstraintLayout gameRoot;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvGamePlay;

  @NonNull
  public final TextView tvName;

  private ItemGameBinding(@NonNull BLConstraintLayout rootView,
      @NonNull DownloadProgressView downloadView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull BLConstraintLayout gameRoot, @NonNull RoundedImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull BLTextView tvGamePlay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.flexboxLayout = flexboxLayout;
    this.gameRoot = gameRoot;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvGamePlay = tvGamePlay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // flag below decides attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the lookup in progress, so breaking out of this labeled
    // block leaves the missing view's id for the message below. Lookups run in field order, and
    // only the first absent view is reported.
    missingId: {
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

      // gameRoot is the root itself, so it is cast rather than looked up and can never be the
      // missing view.
      BLConstraintLayout gameRoot = (BLConstraintLayout) rootView;

      id = R.id.ivIcon;
      RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGamePlay;
      BLTextView tvGamePlay = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGameBinding((BLConstraintLayout) rootView, downloadView, flexboxLayout,
          gameRoot, ivIcon, tvDesc, tvGamePlay, tvName);
    }
    // For example, if tvDesc is absent, id still holds R.id.tvDesc, and getResourceName yields a
    // name of the form package:id/tvDesc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
