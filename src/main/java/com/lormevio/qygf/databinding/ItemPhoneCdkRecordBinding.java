/*
 * Holds typed references to the item_phone_cdk_record layout: an icon and three text views under a
 * BLConstraintLayout root from the com.noober.background library. inflate builds the tree and bind
 * verifies the four children by id. bind then returns a binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class ItemPhoneCdkRecordBinding implements ViewBinding {
  /**
   * No public field aliases the root; callers get it only through getRoot, typed as
   * BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvStatus;

  private ItemPhoneCdkRecordBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCreateTime, @NonNull TextView tvId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCreateTime = tvCreateTime;
    this.tvId = tvId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCdkRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing id wins. A root that is not a ViewGroup
      // makes findChildViewById return null, and ivIcon is reported.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemPhoneCdkRecordBinding((BLConstraintLayout) rootView, ivIcon, tvCreateTime, tvId,
          tvStatus);
    }
    // id is left at the lookup that broke out, for example R.id.tvCreateTime when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneCdkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCdkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.item_phone_cdk_record, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
