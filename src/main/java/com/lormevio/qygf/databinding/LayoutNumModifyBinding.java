/*
 * Binds layout_num_modify, a LinearLayout holding a TextView, tvNum, and two BLTextViews, tvAdd
 * and tvReduce. Both inflate overloads inflate the view detached, add it to parent only when
 * attachToParent is true, and call bind. bind resolves the three children in order and throws on
 * the first one that is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class LayoutNumModifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BLTextView tvAdd;

  public final TextView tvNum;

  public final BLTextView tvReduce;

  private LayoutNumModifyBinding(LinearLayout rootView, BLTextView tvAdd,
      TextView tvNum, BLTextView tvReduce) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvReduce = tvReduce;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNumModifyBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static LayoutNumModifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_num_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNumModifyBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvAdd;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The lookup's result is cast to the declared type at this assignment, so a view with this
      // id that is not a TextView throws a ClassCastException here.
      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      BLTextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // Construction happens only after all three lookups are non-null, so every public field of a
      // returned binding is set.
      return new LayoutNumModifyBinding((LinearLayout) rootView, tvAdd, tvNum, tvReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
