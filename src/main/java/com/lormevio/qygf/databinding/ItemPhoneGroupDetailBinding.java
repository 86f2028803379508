/*
 * Wraps one inflated item_phone_group_detail layout whose root is a BLConstraintLayout. It keeps
 * typed references to an image view, three plain text views and two BLTextViews. inflate builds
 * the layout and passes its root to bind. bind looks up the six children in a fixed order, and if
 * one is absent it throws an exception that names that view. Otherwise it casts the root and
 * builds the binding through the private constructor.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemPhoneGroupDetailBinding implements ViewBinding {
  /**
   * The root is a BLConstraintLayout rather than a plain ConstraintLayout, and getRoot returns
   * that narrower type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final BLTextView tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ItemPhoneGroupDetailBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivPhone, @NonNull TextView tvId, @NonNull BLTextView tvModify,
      @NonNull TextView tvName, @NonNull BLTextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.tvId = tvId;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching the view while parent still supplies layout
    // params. The addView call then attaches it only on request.
    View root = inflater.inflate(R.layout.item_phone_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneGroupDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing. ivPhone comes
      // first, tvTime last.
      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvModify;
      BLTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any type other than BLConstraintLayout fails at this cast, even if all six
      // children were found.
      return new ItemPhoneGroupDetailBinding((BLConstraintLayout) rootView, ivPhone, tvId, tvModify,
          tvName, tvTag, tvTime);
    }
    // For example, if ivPhone is present but tvId is absent, id holds R.id.tvId and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
