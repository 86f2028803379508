/*
 * Binds the item_phone_add_5 layout, a LinearLayout root with the same five required children as
 * the add-4 item but inflated from its own resource. Creating a binding always goes through bind.
 * bind resolves the children in a fixed order and stops at the first one it cannot find. The
 * references are final, so one binding serves exactly one inflated tree for its whole life.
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

public final class ItemPhoneAdd5Binding implements ViewBinding {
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

  private ItemPhoneAdd5Binding(@NonNull LinearLayout rootView, @NonNull BLLinearLayout clAddPhone,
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
  public static ItemPhoneAdd5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAdd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation; attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_add_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAdd5Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just searched, so
    // the code below can report which view was absent.
    missingId: {
      // Lookup order decides which ID is reported when several are missing: here clAddPhone is
      // checked first, tvPhoneName last.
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

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ItemPhoneAdd5Binding((LinearLayout) rootView, clAddPhone, clPhoneMsg,
          ivPhoneVipLevel, tvAdd, tvPhoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
