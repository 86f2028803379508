/*
 * Binds the item_game_detail_welfare layout to typed fields for a progress bar and five text
 * views. The inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then call bind. bind searches for the six children by id in field order. It throws
 * on the first one that is absent and builds the holder only when all six are present. The root is
 * reached only through getRoot.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemGameDetailWelfareBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to BLConstraintLayout after every lookup has
   * succeeded.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as BLTextView rather than TextView, so a layout that places a plain TextView at this id
   * fails at the cast in bind.
   */
  @NonNull
  public final BLTextView tvReceive;

  @NonNull
  public final TextView tvTime;

  private ItemGameDetailWelfareBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull BLTextView tvReceive, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params. The flag
    // decides attachment below and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_game_detail_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailWelfareBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so breaking out leaves the missing view's id. With tvName and
    // tvTime both absent, tvName is reported, since it is checked earlier.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      BLTextView tvReceive = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All six lookups succeeded, so every public field is non-null, as the annotations state.
      return new ItemGameDetailWelfareBinding((BLConstraintLayout) rootView, progressBar, tvContent,
          tvName, tvProgress, tvReceive, tvTime);
    }
    // If tvProgress were absent, for instance, the message would end in a name of the form
    // package:id/tvProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
