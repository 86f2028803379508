/*
 * Binds the views of the activity_phone_net_check layout, whose root is a LinearLayout, to typed
 * fields. The inflate variants inflate the layout and pass its root to bind. bind looks up twelve
 * required children in a fixed order and either constructs the binding with all of them or throws,
 * naming the first id it could not find. Only bind calls the private constructor, so every public
 * field is non-null in any instance.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivityPhoneNetCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneSelect;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivDoneIcon;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The view carrying this id must be a ConstraintLayout. The generic lookup in bind is checked
   * only when its result is assigned, so another view class throws ClassCastException rather than
   * being reported as missing.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCheckContent;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneSelect;

  @NonNull
  public final TextView tvStart;

  private ActivityPhoneNetCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPhoneSelect, @NonNull ImageView ivCheckStatus,
      @NonNull ImageView ivDoneIcon, @NonNull ImageView ivEmpty, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llEmpty, @NonNull ScrollView scrollView,
      @NonNull TextView tvCheckContent, @NonNull TextView tvCheckTitle, @NonNull TextView tvName,
      @NonNull TextView tvPhoneSelect, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.clPhoneSelect = clPhoneSelect;
    this.ivCheckStatus = ivCheckStatus;
    this.ivDoneIcon = ivDoneIcon;
    this.ivEmpty = ivEmpty;
    this.ivIcon = ivIcon;
    this.llEmpty = llEmpty;
    this.scrollView = scrollView;
    this.tvCheckContent = tvCheckContent;
    this.tvCheckTitle = tvCheckTitle;
    this.tvName = tvName;
    this.tvPhoneSelect = tvPhoneSelect;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without layout params from a container, which suits
    // callers such as setContentView that supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView
    // afterwards, which requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_phone_net_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNetCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup so that, on break, it still holds the failing id. For example,
    // if clPhoneSelect is found but ivCheckStatus is not, the message names ivCheckStatus and none
    // of the remaining ten views are searched for.
    missingId: {
      id = R.id.clPhoneSelect;
      ConstraintLayout clPhoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneSelect == null) {
        break missingId;
      }

      id = R.id.ivCheckStatus;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivDoneIcon;
      ImageView ivDoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneIcon == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // This id comes from com.drake.brv.R rather than the R used for the other views, so the
      // ScrollView in the layout must carry the id name declared in that library's resources.
      id = com.drake.brv.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCheckContent;
      TextView tvCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContent == null) {
        break missingId;
      }

      id = R.id.tvCheckTitle;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneSelect;
      TextView tvPhoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSelect == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityPhoneNetCheckBinding((LinearLayout) rootView, clPhoneSelect, ivCheckStatus,
          ivDoneIcon, ivEmpty, ivIcon, llEmpty, scrollView, tvCheckContent, tvCheckTitle, tvName,
          tvPhoneSelect, tvStart);
    }
    // getResourceName returns a package:type/entry string, so the message ends with something like
    // id/tvStart. An id that cannot be resolved makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
