/*
 * Binds the phone-play menu dialog layout to typed fields for its close area, menu list, phone
 * list, status rows, network switch, group-sync views and a StateLayout. inflate builds the tree
 * from dialog_phone_play_menu and passes the root to bind. bind looks up each view by id in field
 * order and throws on the first required one that is absent. clMenuList is the one view looked up
 * without a check, so it may be null in the finished binding while every other field is non-null.
 * The binding holds references only; callers drive the two RecyclerViews and the StateLayout
 * themselves.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class DialogNorriNiaMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clMenu;

  /**
   * Left null when the inflated layout has no view with this id, so check it before touching it.
   */
  @Nullable
  public final ConstraintLayout clMenuList;

  @NonNull
  public final ConstraintLayout clPhoneAll;

  @NonNull
  public final ConstraintLayout clPhoneList;

  @NonNull
  public final ConstraintLayout clPhoneLostMsg;

  @NonNull
  public final ConstraintLayout clPhoneMsg;

  @NonNull
  public final ConstraintLayout clPhoneNetMsg;

  @NonNull
  public final ConstraintLayout clPhoneResolution;

  @NonNull
  public final ImageView ivGroupControlSync;

  @NonNull
  public final ImageView ivNetSwitch;

  @NonNull
  public final ImageView ivPhoneLostStatus;

  @NonNull
  public final ImageView ivPhoneNetStatus;

  @NonNull
  public final ImageView ivPhoneVipLevel;

  /**
   * A BLLinearLayout kept as a separate field from ivGroupControlSync and tvGroupControlSync; bind
   * looks up all three on their own ids.
   */
  @NonNull
  public final BLLinearLayout llGroupControlSync;

  @NonNull
  public final LinearLayout llNet;

  /**
   * This class sets neither an adapter nor a layout manager on rvMenu or rvPhoneList; whoever
   * holds the binding supplies them.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvPhoneList;

  /**
   * bind only fetches this StateLayout, so switching the state it shows is up to the caller.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvGroupControlSync;

  @NonNull
  public final TextView tvPhoneAll;

  @NonNull
  public final TextView tvPhoneId;

  @NonNull
  public final TextView tvPhoneLostStatus;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvPhoneNetStatus;

  @NonNull
  public final TextView tvResolution;

  /**
   * Parameter order mirrors the field order and the argument list in bind. With many parameters of
   * the same type, a swapped pair still compiles, so keep the three lists aligned.
   */
  private DialogNorriNiaMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClose, @NonNull ConstraintLayout clMenu,
      @Nullable ConstraintLayout clMenuList, @NonNull ConstraintLayout clPhoneAll,
      @NonNull ConstraintLayout clPhoneList, @NonNull ConstraintLayout clPhoneLostMsg,
      @NonNull ConstraintLayout clPhoneMsg, @NonNull ConstraintLayout clPhoneNetMsg,
      @NonNull ConstraintLayout clPhoneResolution, @NonNull ImageView ivGroupControlSync,
      @NonNull ImageView ivNetSwitch, @NonNull ImageView ivPhoneLostStatus,
      @NonNull ImageView ivPhoneNetStatus, @NonNull ImageView ivPhoneVipLevel,
      @NonNull BLLinearLayout llGroupControlSync, @NonNull LinearLayout llNet,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvPhoneList,
      @NonNull StateLayout state, @NonNull TextView tvGroupControlSync,
      @NonNull TextView tvPhoneAll, @NonNull TextView tvPhoneId,
      @NonNull TextView tvPhoneLostStatus, @NonNull TextView tvPhoneName,
      @NonNull TextView tvPhoneNetStatus, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.clMenu = clMenu;
    this.clMenuList = clMenuList;
    this.clPhoneAll = clPhoneAll;
    this.clPhoneList = clPhoneList;
    this.clPhoneLostMsg = clPhoneLostMsg;
    this.clPhoneMsg = clPhoneMsg;
    this.clPhoneNetMsg = clPhoneNetMsg;
    this.clPhoneResolution = clPhoneResolution;
    this.ivGroupControlSync = ivGroupControlSync;
    this.ivNetSwitch = ivNetSwitch;
    this.ivPhoneLostStatus = ivPhoneLostStatus;
    this.ivPhoneNetStatus = ivPhoneNetStatus;
    this.ivPhoneVipLevel = ivPhoneVipLevel;
    this.llGroupControlSync = llGroupControlSync;
    this.llNet = llNet;
    this.rvMenu = rvMenu;
    this.rvPhoneList = rvPhoneList;
    this.state = state;
    this.tvGroupControlSync = tvGroupControlSync;
    this.tvPhoneAll = tvPhoneAll;
    this.tvPhoneId = tvPhoneId;
    this.tvPhoneLostStatus = tvPhoneLostStatus;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneNetStatus = tvPhoneNetStatus;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, which is the view to
    // place in the dialog.
    return rootView;
  }

  @NonNull
  public static DialogNorriNiaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorriNiaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching is done after, on request. If
    // attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_phone_play_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorriNiaMenuBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    // The order of lookups decides which id is reported. For example, with both clClose and rvMenu
    // absent, the message names clClose, the first one checked.
    missingId: {
      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.clMenu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      id = R.id.clMenuList;
      // No null check follows, so an absent view falls through and is stored as null. id is then
      // overwritten by the next lookup, so a later failure still names its own view.
      ConstraintLayout clMenuList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.clPhoneAll;
      ConstraintLayout clPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneAll == null) {
        break missingId;
      }

      id = R.id.clPhoneList;
      ConstraintLayout clPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneList == null) {
        break missingId;
      }

      id = R.id.clPhoneLostMsg;
      ConstraintLayout clPhoneLostMsg = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneLostMsg == null) {
        break missingId;
      }

      id = R.id.clPhoneMsg;
      ConstraintLayout clPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneMsg == null) {
        break missingId;
      }

      id = R.id.clPhoneNetMsg;
      ConstraintLayout clPhoneNetMsg = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNetMsg == null) {
        break missingId;
      }

      id = R.id.clPhoneResolution;
      ConstraintLayout clPhoneResolution = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneResolution == null) {
        break missingId;
      }

      id = R.id.ivGroupControlSync;
      ImageView ivGroupControlSync = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupControlSync == null) {
        break missingId;
      }

      id = R.id.ivNetSwitch;
      ImageView ivNetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivNetSwitch == null) {
        break missingId;
      }

      id = R.id.ivPhoneLostStatus;
      ImageView ivPhoneLostStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLostStatus == null) {
        break missingId;
      }

      id = R.id.ivPhoneNetStatus;
      ImageView ivPhoneNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneNetStatus == null) {
        break missingId;
      }

      id = R.id.ivPhoneVipLevel;
      ImageView ivPhoneVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVipLevel == null) {
        break missingId;
      }

      id = R.id.llGroupControlSync;
      BLLinearLayout llGroupControlSync = ViewBindings.findChildViewById(rootView, id);
      if (llGroupControlSync == null) {
        break missingId;
      }

      id = R.id.llNet;
      LinearLayout llNet = ViewBindings.findChildViewById(rootView, id);
      if (llNet == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvPhoneList;
      RecyclerView rvPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneList == null) {
        break missingId;
      }

      id = R.id.state;
      // If the view with this id is not a StateLayout, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvGroupControlSync;
      TextView tvGroupControlSync = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupControlSync == null) {
        break missingId;
      }

      id = R.id.tvPhoneAll;
      TextView tvPhoneAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAll == null) {
        break missingId;
      }

      id = R.id.tvPhoneId;
      TextView tvPhoneId = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneId == null) {
        break missingId;
      }

      id = R.id.tvPhoneLostStatus;
      TextView tvPhoneLostStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLostStatus == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNetStatus;
      TextView tvPhoneNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNetStatus == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. The arguments follow constructor order,
      // with clMenuList passed as possibly null.
      return new DialogNorriNiaMenuBinding((ConstraintLayout) rootView, clClose, clMenu, clMenuList,
          clPhoneAll, clPhoneList, clPhoneLostMsg, clPhoneMsg, clPhoneNetMsg, clPhoneResolution,
          ivGroupControlSync, ivNetSwitch, ivPhoneLostStatus, ivPhoneNetStatus, ivPhoneVipLevel,
          llGroupControlSync, llNet, rvMenu, rvPhoneList, state, tvGroupControlSync, tvPhoneAll,
          tvPhoneId, tvPhoneLostStatus, tvPhoneName, tvPhoneNetStatus, tvResolution);
    }
    // Reached only through a break, with id holding the first required view found absent.
    // getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
