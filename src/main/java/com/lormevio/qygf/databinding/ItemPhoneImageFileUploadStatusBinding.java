/*
 * Wraps one inflated item_phone_image_file_upload_status layout. It keeps typed references to a
 * rounded icon, a DownloadProgressView from the app's own widgets package, and name and size text
 * views. inflate builds the layout and passes its root to bind. bind looks up the four children in
 * order and throws on the first one that is absent. Otherwise it casts the root to
 * ConstraintLayout and builds the binding through the private constructor.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

public final class ItemPhoneImageFileUploadStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * Typed as the app's DownloadProgressView. If the view with this id is of another class,
   * assigning the lookup result fails with a class cast error rather than the missing-view error.
   */
  @NonNull
  public final DownloadProgressView processView;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvImageSize;

  private ItemPhoneImageFileUploadStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull DownloadProgressView processView,
      @NonNull TextView tvImageName, @NonNull TextView tvImageSize) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.processView = processView;
    this.tvImageName = tvImageName;
    this.tvImageSize = tvImageSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneImageFileUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneImageFileUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, and false leaves attaching to the
    // branch below. The binding therefore always wraps the item view.
    View root = inflater.inflate(R.layout.item_phone_image_file_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneImageFileUploadStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This lookup runs only after ivIcon was found. The order ivIcon, processView, tvImageName,
      // tvImageSize decides which missing view is reported.
      id = R.id.processView;
      DownloadProgressView processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvImageSize;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root cast fails if the layout root is not a
      // ConstraintLayout.
      return new ItemPhoneImageFileUploadStatusBinding((ConstraintLayout) rootView, ivIcon,
          processView, tvImageName, tvImageSize);
    }
    // id is the id of the first missing view. For example, with ivIcon present and processView
    // absent, the message names processView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
