/*
 * Gives typed access to the fragment_phone_goods layout, whose root is a LinearLayout holding a
 * RoundedImageView, a RecyclerView and a StateLayout. Callers inflate it through either inflate
 * overload or pass an existing view to bind. bind resolves the three children in a fixed order,
 * builds the binding only when all are present, and otherwise throws with the name of the missing
 * id.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGoodsDesc;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout state;

  private FragmentPhoneGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivGoodsDesc, @NonNull RecyclerView rvList,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.ivGoodsDesc = ivGoodsDesc;
    this.rvList = rvList;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params for that
    // container; the manual addView below then attaches the same root that bind receives.
    View root = inflater.inflate(R.layout.fragment_phone_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneGoodsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Order is ivGoodsDesc, rvList, state; a break stops further lookups, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.ivGoodsDesc;
      RoundedImageView ivGoodsDesc = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDesc == null) {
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

      // Unlike most of the other layouts here, this root is cast to LinearLayout, so a layout
      // whose root is some other type throws ClassCastException.
      return new FragmentPhoneGoodsBinding((LinearLayout) rootView, ivGoodsDesc, rvList, state);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
