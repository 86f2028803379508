/*
 * Binds the item_phone_authorize_manager layout: a ConstraintLayout root with eight required
 * descendants, among them a title container, six text views and a FrameLayout. The inflate
 * overloads produce the tree and always finish in bind. bind checks the eight IDs one after
 * another. It builds the binding only when every lookup returns a view, and otherwise throws a
 * NullPointerException naming the first ID that failed. Fields are assigned once in the private
 * constructor, so bind is the only way to get an instance.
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

public final class ItemPhoneAuthorizeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clTitle;

  @NonNull
  public final TextView tvAuthEndTime;

  @NonNull
  public final TextView tvAuthLeftTime;

  @NonNull
  public final TextView tvAuthedName;

  @NonNull
  public final TextView tvIdKey;

  @NonNull
  public final TextView tvPhoneDetail;

  @NonNull
  public final BLTextView tvPhoneMsg;

  @NonNull
  public final FrameLayout vBg;

  /**
   * Private, so an instance exists only after bind has proven all eight views present.
   */
  private ItemPhoneAuthorizeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clTitle, @NonNull TextView tvAuthEndTime,
      @NonNull TextView tvAuthLeftTime, @NonNull TextView tvAuthedName, @NonNull TextView tvIdKey,
      @NonNull TextView tvPhoneDetail, @NonNull BLTextView tvPhoneMsg, @NonNull FrameLayout vBg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.tvAuthEndTime = tvAuthEndTime;
    this.tvAuthLeftTime = tvAuthLeftTime;
    this.tvAuthedName = tvAuthedName;
    this.tvIdKey = tvIdKey;
    this.tvPhoneDetail = tvPhoneDetail;
    this.tvPhoneMsg = tvPhoneMsg;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's LayoutParams without letting
    // the inflater attach; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_authorize_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAuthorizeManagerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly one view, the earliest missing
    // one in this order: clTitle, tvAuthEndTime, tvAuthLeftTime, tvAuthedName, tvIdKey,
    // tvPhoneDetail, tvPhoneMsg, vBg.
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

      id = R.id.tvAuthLeftTime;
      TextView tvAuthLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLeftTime == null) {
        break missingId;
      }

      id = R.id.tvAuthedName;
      TextView tvAuthedName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthedName == null) {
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

      id = R.id.tvPhoneMsg;
      BLTextView tvPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMsg == null) {
        break missingId;
      }

      id = R.id.vBg;
      // Last lookup: if only vBg is absent, the seven views already found are dropped and the
      // message names vBg.
      FrameLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ItemPhoneAuthorizeManagerBinding((ConstraintLayout) rootView, clTitle,
          tvAuthEndTime, tvAuthLeftTime, tvAuthedName, tvIdKey, tvPhoneDetail, tvPhoneMsg, vBg);
    }
    // Turns the ID integer into a readable resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
