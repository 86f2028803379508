/*
 * Binds the item_phone_change_server_room layout: a BLConstraintLayout, a LinearLayout and four
 * text views beneath a BLLinearLayout root. bind runs six lookups in a fixed order, stopping at
 * the first absent view and throwing with its resource name. Otherwise it builds a binding whose
 * fields are all non-null. The inflate overloads only create the view tree and always finish
 * through bind, so they share the same checks.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ItemPhoneChangeServerRoomBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clServerRoom;

  @NonNull
  public final LinearLayout llCurrentServerRoom;

  @NonNull
  public final TextView tvCurrentServerRoom;

  @NonNull
  public final TextView tvServerNameKey;

  @NonNull
  public final TextView tvServerRoom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes the root cast to BLLinearLayout.
   */
  private ItemPhoneChangeServerRoomBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLConstraintLayout clServerRoom, @NonNull LinearLayout llCurrentServerRoom,
      @NonNull TextView tvCurrentServerRoom, @NonNull TextView tvServerNameKey,
      @NonNull TextView tvServerRoom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clServerRoom = clServerRoom;
    this.llCurrentServerRoom = llCurrentServerRoom;
    this.tvCurrentServerRoom = tvCurrentServerRoom;
    this.tvServerNameKey = tvServerNameKey;
    this.tvServerRoom = tvServerRoom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneChangeServerRoomBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The first lookup doubles as a type test for the root: findChildViewById returns null when
      // the root is not a ViewGroup, so such a root is reported as missing clServerRoom.
      id = R.id.clServerRoom;
      BLConstraintLayout clServerRoom = ViewBindings.findChildViewById(rootView, id);
      if (clServerRoom == null) {
        break missingId;
      }

      id = R.id.llCurrentServerRoom;
      // Typed as a plain LinearLayout, unlike the BLConstraintLayout above. A different view class
      // under this id throws ClassCastException on assignment.
      LinearLayout llCurrentServerRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentServerRoom == null) {
        break missingId;
      }

      id = R.id.tvCurrentServerRoom;
      TextView tvCurrentServerRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentServerRoom == null) {
        break missingId;
      }

      id = R.id.tvServerNameKey;
      TextView tvServerNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvServerNameKey == null) {
        break missingId;
      }

      id = R.id.tvServerRoom;
      TextView tvServerRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvServerRoom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after all six lookups, so a ViewGroup root of another class throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemPhoneChangeServerRoomBinding((BLLinearLayout) rootView, clServerRoom,
          llCurrentServerRoom, tvCurrentServerRoom, tvServerNameKey, tvServerRoom, tvTitle);
    }
    // id holds the failing lookup, for example R.id.tvServerNameKey when the first three views
    // exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneChangeServerRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneChangeServerRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; with true, inflate
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_phone_change_server_room, parent, false);
    if (attachToParent) {
      // Attaches manually; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
