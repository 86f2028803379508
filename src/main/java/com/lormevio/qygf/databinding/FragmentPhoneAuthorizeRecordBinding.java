/*
 * Gives typed access to the fragment_phone_authorize_record layout: a ConstraintLayout root
 * holding a PageRefreshLayout, a RecyclerView and two BLTextViews. Both inflate overloads end in
 * bind, and a view that is already inflated can go to bind directly. bind looks up each child by
 * id and throws on the first one it cannot find, so a returned binding always holds all four
 * children.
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

public final class FragmentPhoneAuthorizeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLTextView tvAuthorize;

  @NonNull
  public final BLTextView tvAuthorized;

  private FragmentPhoneAuthorizeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList,
      @NonNull BLTextView tvAuthorize, @NonNull BLTextView tvAuthorized) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
    this.tvAuthorize = tvAuthorize;
    this.tvAuthorized = tvAuthorized;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach always false so the inflater can build layout params for it
    // without attaching; attaching happens below, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_phone_authorize_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneAuthorizeRecordBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when control breaks out of this block, id holds the first id
    // that was not found.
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

      id = R.id.tvAuthorize;
      BLTextView tvAuthorize = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tvAuthorized;
      BLTextView tvAuthorized = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorized == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPhoneAuthorizeRecordBinding((ConstraintLayout) rootView, page, rvList,
          tvAuthorize, tvAuthorized);
    }
    // The full resource name of the missing id goes into the message, so a layout without rvList
    // reports rvList's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
