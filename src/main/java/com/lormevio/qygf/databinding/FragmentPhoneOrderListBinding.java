/*
 * Gives typed access to the fragment_phone_order_list layout: a ConstraintLayout root holding a
 * PageRefreshLayout and a RecyclerView. Both inflate overloads end in bind, which finds the two
 * children by id. It returns a binding only when both are present and otherwise throws, naming the
 * id it could not find.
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
import com.sjyaz.qygf.R;

public final class FragmentPhoneOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPhoneOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView call below so the inflater only uses parent for layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneOrderListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // page is looked up before rvList, so a layout missing both reports page.
    missingId: {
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

      // Needs a ConstraintLayout root; any other root type throws ClassCastException even when
      // both children exist.
      return new FragmentPhoneOrderListBinding((ConstraintLayout) rootView, page, rvList);
    }
    // Only a break reaches this point, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
