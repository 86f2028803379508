/*
 * Gives typed access to the views of the activity_phone_manager_for_file layout: a CheckBox, a
 * RecyclerView, a StateLayout, two TextViews and a plain View, found under a ConstraintLayout
 * root. Callers obtain an instance through either inflate overload, both of which end in bind, or
 * by calling bind on a view they inflated themselves. bind resolves the six children in a fixed
 * order and throws on the first missing one, so a built binding holds a non-null reference for
 * each field.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivityPhoneManagerForFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvListStatusQuestion;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View vMask;

  private ActivityPhoneManagerForFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull RecyclerView rvList, @NonNull StateLayout state,
      @NonNull TextView tvInstall, @NonNull TextView tvListStatusQuestion, @NonNull View vMask) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.rvList = rvList;
    this.state = state;
    this.tvInstall = tvInstall;
    this.tvListStatusQuestion = tvListStatusQuestion;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneManagerForFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneManagerForFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_manager_for_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneManagerForFileBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // Every lookup sets id first, so leaving the block early leaves the id of the first missing
    // view for the error path.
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

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvListStatusQuestion;
      TextView tvListStatusQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListStatusQuestion == null) {
        break missingId;
      }

      id = R.id.vMask;
      // No cast is needed because the field is a plain View, so this lookup can fail only by
      // returning null, never with ClassCastException.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityPhoneManagerForFileBinding((ConstraintLayout) rootView, cbAll, rvList,
          state, tvInstall, tvListStatusQuestion, vMask);
    }
    // Converts the id saved at the failed step into its resource name, which getResourceName looks
    // up and which throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
