/*
 * Binds layout_num_modify_input, a LinearLayout whose views include a BLLinearLayout, two
 * BLImageViews and an EditText. It differs from layout_num_modify in using image views for tvAdd's
 * and tvReduce's roles (ivAdd, ivReduce) and an editable number field. Each inflate overload
 * inflates detached, adds to parent on request, then calls bind. bind finds all four views by id
 * before constructing the binding.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class LayoutNumModifyInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BLImageView ivAdd;

  public final BLImageView ivReduce;

  public final BLLinearLayout llNumOperation;

  public final EditText tvNum;

  private LayoutNumModifyInputBinding(LinearLayout rootView, BLImageView ivAdd,
      BLImageView ivReduce, BLLinearLayout llNumOperation,
      EditText tvNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llNumOperation = llNumOperation;
    this.tvNum = tvNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNumModifyInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNumModifyInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_num_modify_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNumModifyInputBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups go ivAdd, ivReduce, llNumOperation, tvNum, and break leaves id at the failing one;
      // for example, a missing llNumOperation is reported even if tvNum is missing too.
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

      // tvNum is an EditText here; because EditText extends TextView, code written against the
      // TextView type of LayoutNumModifyBinding.tvNum can also accept this field.
      id = R.id.tvNum;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout throws a ClassCastException here, after all
      // four lookups.
      return new LayoutNumModifyInputBinding((LinearLayout) rootView, ivAdd, ivReduce,
          llNumOperation, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
