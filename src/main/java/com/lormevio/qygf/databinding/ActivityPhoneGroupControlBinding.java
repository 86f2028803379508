/*
 * Binds the activity_phone_group_control layout to ten typed view references: a select-all
 * CheckBox, two ConstraintLayout sections, a LinearLayout, a PageRefreshLayout, a RecyclerView and
 * four BLTextViews. The two inflate overloads inflate the layout and delegate to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind resolves the children in a fixed
 * order and throws on the first one it cannot find, so the constructor only ever receives non-null
 * views. getRoot hands back the ConstraintLayout that everything was found under, which is what a
 * caller sets as its content.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneGroupControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLTextView tvGroup;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final BLTextView tvSelectControlled;

  @NonNull
  public final BLTextView tvSelectMaster;

  private ActivityPhoneGroupControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull ConstraintLayout clBottomRoot,
      @NonNull ConstraintLayout clFilter, @NonNull LinearLayout llStep,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList, @NonNull BLTextView tvGroup,
      @NonNull BLTextView tvNext, @NonNull BLTextView tvSelectControlled,
      @NonNull BLTextView tvSelectMaster) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clBottomRoot = clBottomRoot;
    this.clFilter = clFilter;
    this.llStep = llStep;
    this.page = page;
    this.rvList = rvList;
    this.tvGroup = tvGroup;
    this.tvNext = tvNext;
    this.tvSelectControlled = tvSelectControlled;
    this.tvSelectMaster = tvSelectMaster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGroupControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment; the caller
    // must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGroupControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can build layout params for the root; attaching
    // is done by hand below, and a null parent with attachToParent set to true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_phone_group_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneGroupControlBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; id always holds
    // the id of the lookup that was running when the jump happened.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.clBottomRoot;
      // The cast throws ClassCastException if the view with this id is not a ConstraintLayout; a
      // missing view gives null instead, which the check below catches.
      ConstraintLayout clBottomRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout clFilter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.llStep;
      LinearLayout llStep = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      // If only this lookup fails, for example, id still equals R.id.page when the block is left,
      // and the message names the page view.
      id = R.id.page;
      PageRefreshLayout page = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      BLTextView tvGroup = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSelectControlled;
      BLTextView tvSelectControlled = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectControlled == null) {
        break missingId;
      }

      id = R.id.tvSelectMaster;
      BLTextView tvSelectMaster = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMaster == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root itself is cast here,
      // so a root that is not a ConstraintLayout fails with ClassCastException.
      return new ActivityPhoneGroupControlBinding((ConstraintLayout) rootView, cbAll, clBottomRoot,
          clFilter, llStep, page, rvList, tvGroup, tvNext, tvSelectControlled, tvSelectMaster);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
