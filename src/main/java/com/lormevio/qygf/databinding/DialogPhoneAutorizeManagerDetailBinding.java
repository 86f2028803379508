/*
 * Binds the views of the dialog_phone_autorize_manager_detail layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads produce the view tree and delegate to
 * bind. bind looks up four required children in a fixed order and calls the private constructor
 * only after all are found. The object keeps final references and has no other state.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class DialogPhoneAutorizeManagerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvStatusTitle;

  private DialogPhoneAutorizeManagerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llContent,
      @NonNull RecyclerView rvList, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, which leaves the root without
   * layout params from a container.
   */
  @NonNull
  public static DialogPhoneAutorizeManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneAutorizeManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_phone_autorize_manager_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneAutorizeManagerDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming the absent view. For example, a layout lacking
    // rvList stops after ivClose and llContent succeed, so the exception names rvList.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children resolve, and it fails with
      // ClassCastException for any other root type.
      return new DialogPhoneAutorizeManagerDetailBinding((ConstraintLayout) rootView, ivClose,
          llContent, rvList, tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
