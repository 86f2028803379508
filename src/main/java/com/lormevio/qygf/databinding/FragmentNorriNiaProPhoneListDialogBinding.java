/*
 * Binds the layout R.layout.fragment_phone_play_pro_phone_list_dialog to typed fields: two
 * RecyclerViews, a StateLayout, a title and a top barrier view. inflate builds the tree and passes
 * it to bind, and bind can also wrap a tree inflated elsewhere. bind checks five IDs in order. It
 * either returns a binding whose fields all reference views under the root, or throws naming the
 * first missing ID.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentNorriNiaProPhoneListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvTitle;

  @NonNull
  public final View vTopBarrier;

  private FragmentNorriNiaProPhoneListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvPhone, @NonNull StateLayout state,
      @NonNull BLTextView tvTitle, @NonNull View vTopBarrier) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
    this.rvPhone = rvPhone;
    this.state = state;
    this.tvTitle = tvTitle;
    this.vTopBarrier = vTopBarrier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorriNiaProPhoneListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorriNiaProPhoneListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_play_pro_phone_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorriNiaProPhoneListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order of the checks decides which ID is reported when several are absent: with rvGroup
    // present and both rvPhone and state missing, only rvPhone is named.
    missingId: {
      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rvPhone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopBarrier;
      View vTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarrier == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a missing view is reported before
      // a wrong root type would be.
      return new FragmentNorriNiaProPhoneListDialogBinding((LinearLayout) rootView, rvGroup,
          rvPhone, state, tvTitle, vTopBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
