/*
 * Gives typed access to the views of the activity_phone_order_first layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind, which
 * looks up all nine children by id, throws on the first one missing and otherwise hands them to
 * the private constructor. Here state is an ordinary child found by id, not the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneOrderFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPayRoot;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BLImageView ivAdd;

  @NonNull
  public final BLImageView ivReduce;

  @NonNull
  public final BLLinearLayout llNumOperation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final BLTextView tvPay;

  /**
   * Only stores the references; bind is its only caller and has already checked each one for null.
   */
  private ActivityPhoneOrderFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayRoot, @NonNull FrameLayout flContent,
      @NonNull BLImageView ivAdd, @NonNull BLImageView ivReduce,
      @NonNull BLLinearLayout llNumOperation, @NonNull RecyclerView rvList,
      @NonNull StateLayout state, @NonNull TextView tvNum, @NonNull BLTextView tvPay) {
    this.rootView = rootView;
    this.clPayRoot = clPayRoot;
    this.flContent = flContent;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llNumOperation = llNumOperation;
    this.rvList = rvList;
    this.state = state;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneOrderFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneOrderFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts; attaching
    // happens on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_order_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneOrderFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order below, so if ivAdd and tvPay are both missing, the exception names
    // ivAdd.
    missingId: {
      id = R.id.clPayRoot;
      ConstraintLayout clPayRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPayRoot == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      BLImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      BLImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.llNumOperation;
      BLLinearLayout llNumOperation = ViewBindings.findChildViewById(rootView, id);
      if (llNumOperation == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // state is looked up as a child like the others, so the layout must give its StateLayout
      // this id or bind fails here.
      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root fails this cast with a
      // ClassCastException even after all children were found.
      return new ActivityPhoneOrderFirstBinding((ConstraintLayout) rootView, clPayRoot, flContent,
          ivAdd, ivReduce, llNumOperation, rvList, state, tvNum, tvPay);
    }
    // The id left by the failed check is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
