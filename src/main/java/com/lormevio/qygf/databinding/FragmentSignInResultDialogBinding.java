/*
 * Binds the seven child views of the fragment_sign_in_result_dialog layout to public final fields
 * on a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id in the order written and calls the private constructor only if all of
 * them are present. The first child that cannot be found ends the lookup with a
 * NullPointerException naming its resource, so no instance exists with a missing view.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.SignInStatusView;
import com.sjyaz.qygf.R;

public final class FragmentSignInResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAccumulateRoot;

  @NonNull
  public final SignInStatusView signInAccumulateView;

  @NonNull
  public final SignInStatusView signInSingleView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentSignInResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAccumulateRoot,
      @NonNull SignInStatusView signInAccumulateView, @NonNull SignInStatusView signInSingleView,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAccumulateRoot = llAccumulateRoot;
    this.signInAccumulateView = signInAccumulateView;
    this.signInSingleView = signInSingleView;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching is done by
    // hand below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInResultDialogBinding bind(@NonNull View rootView) {
    // Stays set to the id last tried, which is the missing one when control leaves the block by
    // break.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAccumulateRoot;
      LinearLayout llAccumulateRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAccumulateRoot == null) {
        break missingId;
      }

      id = R.id.signInAccumulateView;
      // The two SignInStatusView fields are found by separate ids, so the layout must hold two
      // distinct views under those ids.
      SignInStatusView signInAccumulateView = ViewBindings.findChildViewById(rootView, id);
      if (signInAccumulateView == null) {
        break missingId;
      }

      id = R.id.signInSingleView;
      SignInStatusView signInSingleView = ViewBindings.findChildViewById(rootView, id);
      if (signInSingleView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentSignInResultDialogBinding((LinearLayout) rootView, ivClose,
          llAccumulateRoot, signInAccumulateView, signInSingleView, tvConfirm, tvDesc, tvTitle);
    }
    // Only reachable by break; converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
