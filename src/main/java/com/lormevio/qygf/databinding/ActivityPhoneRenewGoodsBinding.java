/*
 * Binds the activity_phone_renew_goods layout: a ConstraintLayout root holding two BLImageViews, a
 * BLLinearLayout, two RecyclerViews, a CustomScrollView, a StateLayout, a TextView and a
 * BLTextView. Either inflate overload builds the view tree and passes it to bind. bind requires
 * all nine children and constructs the binding only when each is found. A missing child ends
 * binding with a NullPointerException carrying the resource name of the first ID that failed, so
 * the returned fields are never null.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneRenewGoodsBinding implements ViewBinding {
  public final BLImageView ivAdd;

  public final BLImageView ivReduce;

  public final BLLinearLayout llNumOperation;

  public final RecyclerView rvGoods;

  public final RecyclerView rvPhoneList;

  public final CustomScrollView scrollView;

  private final ConstraintLayout rootView;

  public final StateLayout state;

  public final TextView tvNum;

  public final BLTextView tvPay;

  private ActivityPhoneRenewGoodsBinding(ConstraintLayout rootView, BLImageView ivAdd, BLImageView ivReduce, BLLinearLayout llNumOperation, RecyclerView rvGoods, RecyclerView rvPhoneList, CustomScrollView scrollView, StateLayout state, TextView tvNum, BLTextView tvPay) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llNumOperation = llNumOperation;
    this.rvGoods = rvGoods;
    this.rvPhoneList = rvPhoneList;
    this.scrollView = scrollView;
    this.state = state;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
  }

  /**
   * Checks the nine IDs in the order ivAdd, ivReduce, llNumOperation, rvGoods, rvPhoneList,
   * scrollView, state, tvNum, tvPay, setting i to each ID before its lookup. For example, if
   * rvGoods is missing, the first three pass, i becomes R.id.rvGoods, the lookup returns null, and
   * control skips every deeper check to reach the throw.
   */
  public static ActivityPhoneRenewGoodsBinding bind(View view) {
    int i = R.id.ivAdd;
    BLImageView ivAdd = (BLImageView)ViewBindings.findChildViewById(view, R.id.ivAdd);
    if (ivAdd != null) {
      i = R.id.ivReduce;
      BLImageView ivReduce = (BLImageView)ViewBindings.findChildViewById(view, R.id.ivReduce);
      if (ivReduce != null) {
        i = R.id.llNumOperation;
        BLLinearLayout llNumOperation = (BLLinearLayout)ViewBindings.findChildViewById(view, R.id.llNumOperation);
        if (llNumOperation != null) {
          i = R.id.rvGoods;
          RecyclerView rvGoods = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvGoods);
          if (rvGoods != null) {
            i = R.id.rvPhoneList;
            RecyclerView rvPhoneList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvPhoneList);
            if (rvPhoneList != null) {
              // As in ActivityPhoneRenewBinding, this lookup uses the ID constant from
              // com.drake.brv.R, and i holds the same constant.
              i = com.drake.brv.R.id.scrollView;
              CustomScrollView scrollView = (CustomScrollView)ViewBindings.findChildViewById(view, com.drake.brv.R.id.scrollView);
              if (scrollView != null) {
                i = R.id.state;
                StateLayout state = (StateLayout)ViewBindings.findChildViewById(view, R.id.state);
                if (state != null) {
                  i = R.id.tvNum;
                  TextView tvNum = (TextView)ViewBindings.findChildViewById(view, R.id.tvNum);
                  if (tvNum != null) {
                    i = R.id.tvPay;
                    BLTextView tvPay = (BLTextView)ViewBindings.findChildViewById(view, R.id.tvPay);
                    if (tvPay != null)
                      return new ActivityPhoneRenewGoodsBinding((ConstraintLayout)view, ivAdd, ivReduce, llNumOperation, rvGoods, rvPhoneList, scrollView, state, tvNum, tvPay); 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName expands i into the full resource name shown in the exception message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ActivityPhoneRenewGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneRenewGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs in
    // order to find the children. When attachToParent is true, parent must be non-null.
    View view = inflater.inflate(R.layout.activity_phone_renew_goods, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
