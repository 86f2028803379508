/*
 * Wraps the item_phone_add_4 layout, whose root is a LinearLayout, and keeps typed references to
 * five of its child views. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by ID and creates the binding only if all five are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneAdd4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout clAddPhone;

  @NonNull
  public final ConstraintLayout clPhoneMsg;

  @NonNull
  public final ImageView ivPhoneVipLevel;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final TextView tvPhoneName;

  private ItemPhoneAdd4Binding(@NonNull LinearLayout rootView, @NonNull BLLinearLayout clAddPhone,
      @NonNull ConstraintLayout clPhoneMsg, @NonNull ImageView ivPhoneVipLevel,
      @NonNull BLTextView tvAdd, @NonNull TextView tvPhoneName) {
    this.rootView = rootView;
    this.clAddPhone = clAddPhone;
    this.clPhoneMsg = clPhoneMsg;
    this.ivPhoneVipLevel = ivPhoneVipLevel;
    this.tvAdd = tvAdd;
    this.tvPhoneName = tvPhoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAdd4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAdd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies LayoutParams, then adds the
    // root by hand; passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_add_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAdd4Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, e.g.
    // clPhoneMsg when clAddPhone exists but clPhoneMsg does not.
    missingId: {
      id = R.id.clAddPhone;
      BLLinearLayout clAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (clAddPhone == null) {
        break missingId;
      }

      id = R.id.clPhoneMsg;
      ConstraintLayout clPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneMsg == null) {
        break missingId;
      }

      id = R.id.ivPhoneVipLevel;
      ImageView ivPhoneVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVipLevel == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPhoneAdd4Binding((LinearLayout) rootView, clAddPhone, clPhoneMsg,
          ivPhoneVipLevel, tvAdd, tvPhoneName);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
