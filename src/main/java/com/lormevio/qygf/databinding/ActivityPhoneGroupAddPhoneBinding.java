/*
 * Holds typed references to the views of the activity_phone_group_add_phone layout: a CheckBox, a
 * RecyclerView, a CustomScrollView, a StateLayout and a BLTextView under a ConstraintLayout root.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated view to bind. Both paths end in bind, which looks up each child by id and builds the
 * instance only when all five are found. The fields are final and set once in the private
 * constructor, so an instance keeps pointing at the same view tree.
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
import com.lormevio.qygf.widgets.CustomScrollView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneGroupAddPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvConfirm;

  private ActivityPhoneGroupAddPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull RecyclerView rvList, @NonNull CustomScrollView scrollView,
      @NonNull StateLayout state, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.state = state;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGroupAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGroupAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only in the next step; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_group_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneGroupAddPhoneBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This id comes from the com.drake.brv R class, not the app's R class, so the lookup matches
      // whatever view carries that id.
      id = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityPhoneGroupAddPhoneBinding((ConstraintLayout) rootView, cbAll, rvList,
          scrollView, state, tvConfirm);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
