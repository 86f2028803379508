/*
 * Binds the views of the activity_phone_multi_select layout to typed fields. Either inflate
 * variant inflates that layout and hands its root to bind, which looks up five required children
 * by id and passes them to the private constructor. Only bind builds instances, so every public
 * field is non-null in any binding that exists.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvConfirm;

  private ActivityPhoneMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull ConstraintLayout clBottomRoot,
      @NonNull RecyclerView rvGroups, @NonNull StateLayout state,
      @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clBottomRoot = clBottomRoot;
    this.rvGroups = rvGroups;
    this.state = state;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneMultiSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was
    // missing. For example, if cbAll is found but clBottomRoot is not, the message names
    // clBottomRoot and rvGroups, state and tvConfirm are never looked up.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.clBottomRoot;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityPhoneMultiSelectBinding((ConstraintLayout) rootView, cbAll,
          clBottomRoot, rvGroups, state, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
