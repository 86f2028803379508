/*
 * Holds typed references to the views of the activity_phone_group_move layout: a bottom
 * ConstraintLayout, a PageRefreshLayout, a RecyclerView and a BLTextView under a ConstraintLayout
 * root. Construction goes through inflate, which calls bind, or through bind directly on an
 * existing view. bind fills four locals in order and passes them to the private constructor, so
 * the public final fields are never null in a built instance.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneGroupMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final BLTextView tvConfirm;

  private ActivityPhoneGroupMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvGroups, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.page = page;
    this.rvGroups = rvGroups;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGroupMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGroupMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below; a null parent combined with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_group_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneGroupMoveBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // id is reassigned before every lookup, so at the break it names the view that was not found.
    missingId: {
      id = R.id.clBottomRoot;
      ConstraintLayout clBottomRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast of rootView throws
      // ClassCastException for any root type other than ConstraintLayout.
      return new ActivityPhoneGroupMoveBinding((ConstraintLayout) rootView, clBottomRoot, page,
          rvGroups, tvConfirm);
    }
    // getResourceName converts the stored id into its resource name, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
