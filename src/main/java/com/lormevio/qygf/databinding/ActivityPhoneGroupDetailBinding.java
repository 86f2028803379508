/*
 * Gives typed access to the views of the activity_phone_group_detail layout: a bottom
 * ConstraintLayout, a PageRefreshLayout, a RecyclerView, a CustomScrollView and a BLTextView. Data
 * flows one way: the inflate overloads produce a root view, bind resolves the five children under
 * it, and the private constructor stores them in final fields. A view missing from the layout
 * stops binding with a NullPointerException that names the missing id, rather than leaving a null
 * field.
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
import com.lormevio.qygf.widgets.CustomScrollView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneGroupDetailBinding implements ViewBinding {
  /**
   * The view every child was found under; getRoot returns it without change.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvPhoneList;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final BLTextView tvAdd;

  private ActivityPhoneGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvPhoneList, @NonNull CustomScrollView scrollView,
      @NonNull BLTextView tvAdd) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.page = page;
    this.rvPhoneList = rvPhoneList;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneGroupDetailBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // Lookups run in field order, and each assigns id first so the code after the block knows
    // which one failed.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvPhoneList;
      RecyclerView rvPhoneList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneList == null) {
        break missingId;
      }

      // The id constant is read from the com.drake.brv R class, so the layout's scroll view must
      // carry that id for this lookup to succeed.
      id = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      BLTextView tvAdd = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // All five children are non-null at this point, matching the @NonNull fields.
      return new ActivityPhoneGroupDetailBinding((ConstraintLayout) rootView, clBottom, page,
          rvPhoneList, scrollView, tvAdd);
    }
    // Turns the numeric id kept from the failed step into a readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
