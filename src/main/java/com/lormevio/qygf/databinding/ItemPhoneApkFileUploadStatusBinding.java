/*
 * Binds the item_phone_apk_file_upload_status layout: a ConstraintLayout root holding an icon, a
 * DownloadProgressView and three text views. inflate creates the tree and optionally adds it to a
 * parent, then calls bind. bind resolves the five children by ID in order and returns a binding
 * only when none is missing. Any absence ends in a NullPointerException carrying the resource name
 * of the missing view.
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
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;

public final class ItemPhoneApkFileUploadStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * Its type is only known from the import; bind requires a view of this ID and declares it as
   * this type.
   */
  @NonNull
  public final DownloadProgressView processView;

  @NonNull
  public final TextView tvApkMsg;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPackagerName;

  private ItemPhoneApkFileUploadStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull DownloadProgressView processView,
      @NonNull TextView tvApkMsg, @NonNull TextView tvAppName, @NonNull TextView tvPackagerName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.processView = processView;
    this.tvApkMsg = tvApkMsg;
    this.tvAppName = tvAppName;
    this.tvPackagerName = tvPackagerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneApkFileUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneApkFileUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false here; attachment, when asked for, happens through addView so
    // the same bind path serves both cases.
    View root = inflater.inflate(R.layout.item_phone_apk_file_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneApkFileUploadStatusBinding bind(@NonNull View rootView) {
    int id;
    // If ivIcon and processView are found but tvApkMsg is not, the break leaves id equal to
    // R.id.tvApkMsg and the message names that view.
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.processView;
      DownloadProgressView processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      id = R.id.tvApkMsg;
      TextView tvApkMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvApkMsg == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPackagerName;
      TextView tvPackagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagerName == null) {
        break missingId;
      }

      // The constructor receives only non-null views, matching the NonNull field annotations; the
      // root cast throws ClassCastException for a non-ConstraintLayout.
      return new ItemPhoneApkFileUploadStatusBinding((ConstraintLayout) rootView, ivIcon,
          processView, tvApkMsg, tvAppName, tvPackagerName);
    }
    // Runs only when the labeled block is left by break, since the success path returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
