/*
 * Wraps the activity_basic_setting layout in an object holding its ConstraintLayout root, the
 * LinearLayout flSettingContent, the ImageView ivBack and the TextView tvTitle. The inflate
 * overloads build the view tree and hand it to bind. bind looks the three children up in that
 * order and throws NullPointerException naming the first one it cannot find.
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

import com.sjyaz.qygf.R;

public final class ActivityBasicSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view with id flSettingContent here, so that view must be a LinearLayout or
   * the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout flSettingContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityBasicSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flSettingContent, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSettingContent = flSettingContent;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a true attachToParent adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_basic_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flSettingContent;
      LinearLayout flSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (flSettingContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBasicSettingBinding((ConstraintLayout) rootView, flSettingContent, ivBack,
          tvTitle);
    }
    // Only reached through a break, with id left at the missing view's id, for example :id/ivBack
    // if ivBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
