/*
 * Binds the item_phone_authorize_record layout: a ConstraintLayout root with ten required
 * descendants, among them a title container, eight text views and a FrameLayout. Both inflate
 * overloads create the tree and always end in bind. bind checks the ten IDs in a fixed sequence.
 * When all are present it passes them with the cast root to the private constructor; the first
 * absent ID aborts with a NullPointerException carrying that view's resource name. Every field is
 * final, so the binding stays attached to the one tree it came from.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneAuthorizeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clTitle;

  @NonNull
  public final TextView tvAuthEndTime;

  @NonNull
  public final TextView tvAuthPhoneMsg;

  @NonNull
  public final TextView tvAuthStartTime;

  @NonNull
  public final TextView tvAuthUserName;

  @NonNull
  public final TextView tvIdKey;

  @NonNull
  public final TextView tvPhoneDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final BLTextView tvTitle;

  @NonNull
  public final FrameLayout vBg;

  /**
   * Takes the ten child views in the same order bind finds them; private, so only bind can call it
   * once all lookups have succeeded.
   */
  private ItemPhoneAuthorizeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clTitle, @NonNull TextView tvAuthEndTime,
      @NonNull TextView tvAuthPhoneMsg, @NonNull TextView tvAuthStartTime,
      @NonNull TextView tvAuthUserName, @NonNull TextView tvIdKey, @NonNull TextView tvPhoneDetail,
      @NonNull TextView tvStatus, @NonNull BLTextView tvTitle, @NonNull FrameLayout vBg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.tvAuthEndTime = tvAuthEndTime;
    this.tvAuthPhoneMsg = tvAuthPhoneMsg;
    this.tvAuthStartTime = tvAuthStartTime;
    this.tvAuthUserName = tvAuthUserName;
    this.tvIdKey = tvIdKey;
    this.tvPhoneDetail = tvPhoneDetail;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent; the caller must attach getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens through addView below; passing true with a
    // null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_authorize_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAuthorizeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id; a break therefore reports the earliest failure. For
    // example, a tree lacking tvStatus and tvTitle reports tvStatus, since it is checked first.
    missingId: {
      id = R.id.clTitle;
      BLConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthEndTime;
      TextView tvAuthEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthEndTime == null) {
        break missingId;
      }

      id = R.id.tvAuthPhoneMsg;
      TextView tvAuthPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPhoneMsg == null) {
        break missingId;
      }

      id = R.id.tvAuthStartTime;
      TextView tvAuthStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStartTime == null) {
        break missingId;
      }

      id = R.id.tvAuthUserName;
      TextView tvAuthUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthUserName == null) {
        break missingId;
      }

      id = R.id.tvIdKey;
      TextView tvIdKey = ViewBindings.findChildViewById(rootView, id);
      if (tvIdKey == null) {
        break missingId;
      }

      id = R.id.tvPhoneDetail;
      TextView tvPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vBg is the tenth and final check; after it every constructor argument is known to be
      // non-null.
      id = R.id.vBg;
      FrameLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPhoneAuthorizeRecordBinding((ConstraintLayout) rootView, clTitle, tvAuthEndTime,
          tvAuthPhoneMsg, tvAuthStartTime, tvAuthUserName, tvIdKey, tvPhoneDetail, tvStatus,
          tvTitle, vBg);
    }
    // Reached only through break, so id is the ID of a view that findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
