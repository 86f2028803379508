/*
 * Binds the layout_file_upload layout: a ConstraintLayout root and ten child views, namely a
 * nested ConstraintLayout, a RoundedImageView, an ImageView, a ProgressBar, five TextViews and a
 * plain View. inflate builds the tree and hands it to bind, which looks the ten ids up one after
 * another and constructs the binding only when all are found. Any missing view aborts binding with
 * a NullPointerException naming the first absent id, so a binding that exists always has ten
 * non-null children.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code layout_file_upload.xml}.
 */
public final class LayoutFileUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppMsg;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivUploadStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInstanceName;

  @NonNull
  public final TextView tvUploadSize;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View vDivider;

  private LayoutFileUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppMsg, @NonNull RoundedImageView ivIcon,
      @NonNull ImageView ivUploadStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAppName, @NonNull TextView tvInstanceName,
      @NonNull TextView tvUploadSize, @NonNull TextView tvUploadStatus,
      @NonNull TextView tvVersionName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clAppMsg = clAppMsg;
    this.ivIcon = ivIcon;
    this.ivUploadStatus = ivUploadStatus;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvInstanceName = tvInstanceName;
    this.tvUploadSize = tvUploadSize;
    this.tvUploadStatus = tvUploadStatus;
    this.tvVersionName = tvVersionName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only shapes layout parameters. The
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileUploadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before checking, which is what lets the code after the
    // block name the exact view that was missing.
    missingId: {
      id = R.id.clAppMsg;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but of another class would therefore fail with ClassCastException rather
      // than yield null.
      ConstraintLayout clAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (clAppMsg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUploadStatus;
      ImageView ivUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvInstanceName;
      TextView tvInstanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstanceName == null) {
        break missingId;
      }

      id = R.id.tvUploadSize;
      TextView tvUploadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSize == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Last of the ten checks; reaching it means the nine earlier lookups all succeeded.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children were found, so a wrong root type shows
      // up as ClassCastException at this point.
      return new LayoutFileUploadBinding((ConstraintLayout) rootView, clAppMsg, ivIcon, ivUploadStatus,
          progressBar, tvAppName, tvInstanceName, tvUploadSize, tvUploadStatus, tvVersionName,
          vDivider);
    }
    // Example: with progressBar and tvVersionName both missing, the block exits at the fourth
    // check, so the message names progressBar and the six later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
