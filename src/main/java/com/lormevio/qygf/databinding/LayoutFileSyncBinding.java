/*
 * Binds the layout_file_sync layout: a ConstraintLayout root with a RoundedImageView and four
 * TextViews, each looked up by id. inflate builds the view tree from the resource, optionally
 * attaches it, and passes it to bind. bind tries the five ids in declaration order and throws with
 * the resource name of the first one it cannot find. Only when all five are found does it call the
 * private constructor, so every public field of a returned binding is non-null.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code layout_file_sync.xml}.
 */
public final class LayoutFileSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInstanceName;

  @NonNull
  public final TextView tvUploadCompleteTime;

  @NonNull
  public final TextView tvUploadStatus;

  private LayoutFileSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvInstanceName, @NonNull TextView tvUploadCompleteTime,
      @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvInstanceName = tvInstanceName;
    this.tvUploadCompleteTime = tvUploadCompleteTime;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent, if any, only provides layout parameters. With it
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_file_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileSyncBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on breaking out, it still names the view that
    // was not found.
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvUploadCompleteTime;
      TextView tvUploadCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // The root cast comes last: a root of another type throws ClassCastException, but only after
      // all five children were found.
      return new LayoutFileSyncBinding((ConstraintLayout) rootView, ivIcon, tvAppName,
          tvInstanceName, tvUploadCompleteTime, tvUploadStatus);
    }
    // Example: with ivIcon and tvAppName present but tvInstanceName missing, the block exits at
    // the third check and the last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
