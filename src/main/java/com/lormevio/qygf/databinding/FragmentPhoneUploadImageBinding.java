/*
 * Binds R.layout.fragment_phone_upload_image, whose ConstraintLayout root holds an upload area, a
 * FrameLayout container, a StateLayout, size and count text, and an upload button. inflate
 * produces the hierarchy and passes it to bind. bind resolves seven IDs in order and builds the
 * binding only when each one is found; otherwise it throws with the name of the missing ID.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadRoot;

  /**
   * Bound from the ID fragment_container; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BLLinearLayout llUpload;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final BLTextView tvUpload;

  private FragmentPhoneUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUploadRoot, @NonNull FrameLayout fragmentContainer,
      @NonNull BLLinearLayout llUpload, @NonNull StateLayout state, @NonNull TextView tvSize,
      @NonNull TextView tvTotalNum, @NonNull BLTextView tvUpload) {
    this.rootView = rootView;
    this.clUploadRoot = clUploadRoot;
    this.fragmentContainer = fragmentContainer;
    this.llUpload = llUpload;
    this.state = state;
    this.tvSize = tvSize;
    this.tvTotalNum = tvTotalNum;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind searches the inflated root, not the parent, so attachment is done afterwards by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_phone_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneUploadImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Setting id before each lookup makes the exception report exactly the view that failed; for a
    // tree missing llUpload, clUploadRoot and fragment_container are found, id is R.id.llUpload at
    // the break, and the lookups from state onward are skipped.
    missingId: {
      id = R.id.clUploadRoot;
      ConstraintLayout clUploadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clUploadRoot == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.llUpload;
      BLLinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      BLTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the seven children are found, so a tree
      // with another root type passes every lookup and then fails here with ClassCastException.
      return new FragmentPhoneUploadImageBinding((ConstraintLayout) rootView, clUploadRoot,
          fragmentContainer, llUpload, state, tvSize, tvTotalNum, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
