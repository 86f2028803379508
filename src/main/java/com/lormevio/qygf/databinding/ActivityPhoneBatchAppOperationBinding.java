/*
 * Binds the activity_phone_batch_app_operation layout: a ConstraintLayout root holding a CheckBox,
 * two ConstraintLayout sections, a PageRefreshLayout, a RecyclerView, three TextViews and a
 * BLTextView. Callers get an instance from inflate or from bind on an existing tree. bind resolves
 * the nine children in declaration order and throws on the first absent one, so callers never see
 * a partly filled holder.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneBatchAppOperationBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout clAppHeader;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAppNameHeader;

  @NonNull
  public final TextView tvAppTip;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvPackageHeader;

  /**
   * Parameter order must match the argument list at the end of bind; the adjacent ConstraintLayout
   * pair and TextView pair would accept each other's views without any compile error.
   */
  private ActivityPhoneBatchAppOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull ConstraintLayout clAppHeader,
      @NonNull ConstraintLayout clBottomRoot, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvList, @NonNull TextView tvAppNameHeader, @NonNull TextView tvAppTip,
      @NonNull BLTextView tvNext, @NonNull TextView tvPackageHeader) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clAppHeader = clAppHeader;
    this.clBottomRoot = clBottomRoot;
    this.page = page;
    this.rvList = rvList;
    this.tvAppNameHeader = tvAppNameHeader;
    this.tvAppTip = tvAppTip;
    this.tvNext = tvNext;
    this.tvPackageHeader = tvPackageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBatchAppOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and nothing attaches it, so the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBatchAppOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachment happens only through the addView
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_batch_app_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBatchAppOperationBinding bind(@NonNull View rootView) {
    int id;
    // If cbAll, clAppHeader and clBottomRoot resolve but page does not, the break leaves id at
    // R.id.page, the thrown message names page, and rvList and later views are never looked up.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.clAppHeader;
      ConstraintLayout clAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAppHeader == null) {
        break missingId;
      }

      id = R.id.clBottomRoot;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAppNameHeader;
      TextView tvAppNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameHeader == null) {
        break missingId;
      }

      id = R.id.tvAppTip;
      TextView tvAppTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTip == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPackageHeader;
      TextView tvPackageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageHeader == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityPhoneBatchAppOperationBinding((ConstraintLayout) rootView, cbAll,
          clAppHeader, clBottomRoot, page, rvList, tvAppNameHeader, tvAppTip, tvNext,
          tvPackageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
