/*
 * Binds the item_game_server layout to its BLConstraintLayout root and two child text views. The
 * root doubles as clServerContent, so only tvServerName and tvServerTime are looked up by id.
 * inflate creates the tree and hands its root to bind, which throws naming the first missing child
 * and otherwise builds the holder.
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

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class ItemGameServerBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clServerContent;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvServerTime;

  private ItemGameServerBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clServerContent, @NonNull TextView tvServerName,
      @NonNull TextView tvServerTime) {
    this.rootView = rootView;
    this.clServerContent = clServerContent;
    this.tvServerName = tvServerName;
    this.tvServerTime = tvServerTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root, not parent, while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.item_game_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameServerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // clServerContent is the root itself. Because this cast runs before the lookups, a root of
      // the wrong type fails with ClassCastException before any missing child can be reported.
      BLConstraintLayout clServerContent = (BLConstraintLayout) rootView;

      // tvServerName is checked before tvServerTime, so when both are absent the message names
      // tvServerName.
      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tvServerTime;
      TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      return new ItemGameServerBinding((BLConstraintLayout) rootView, clServerContent, tvServerName,
          tvServerTime);
    }
    // The exception is a NullPointerException, and its message ends with the missing view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
