/*
 * Binds the sex-selection dialog layout. inflate builds dialog_sex_select, and bind fetches the
 * container and the tvConfirm, tvFemale and tvMale views by id, throwing on the first absent one.
 * The container is a BLLinearLayout found among the descendants of a plain LinearLayout root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.hjq.window.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogSexSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the id from the imported R class, while the three text views use the fully
   * qualified app R.
   */
  @NonNull
  public final BLLinearLayout container;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvFemale;

  @NonNull
  public final BLTextView tvMale;

  private DialogSexSelectBinding(@NonNull LinearLayout rootView, @NonNull BLLinearLayout container,
      @NonNull BLTextView tvConfirm, @NonNull BLTextView tvFemale, @NonNull BLTextView tvMale) {
    this.rootView = rootView;
    this.container = container;
    this.tvConfirm = tvConfirm;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class, named in full because the imported R belongs to
    // another package. parent only supplies layout params and must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.sjyaz.qygf.R.layout.dialog_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexSelectBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    missingId: {
      // This id is resolved through the imported R, not the app's, so the layout must contain a
      // view carrying that id or bind throws here.
      id = R.id.container;
      BLLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.sjyaz.qygf.R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.sjyaz.qygf.R.id.tvFemale;
      BLTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = com.sjyaz.qygf.R.id.tvMale;
      BLTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DialogSexSelectBinding((LinearLayout) rootView, container, tvConfirm, tvFemale,
          tvMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
