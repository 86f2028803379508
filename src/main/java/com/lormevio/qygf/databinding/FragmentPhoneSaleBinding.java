/*
 * Maps the views of R.layout.fragment_phone_sale, an image, a BLTextView and a count TextView,
 * into typed fields over a ConstraintLayout root. Both inflate variants end in bind, which looks
 * the three views up by ID and returns a binding only if each one exists.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSale;

  @NonNull
  public final BLTextView tvSale;

  @NonNull
  public final TextView tvSaleCount;

  private FragmentPhoneSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSale,
      @NonNull BLTextView tvSale, @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.ivSale = ivSale;
    this.tvSale = tvSale;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the value returned is the inflated
    // layout itself rather than the parent, and bind needs that layout to search it and cast it.
    View root = inflater.inflate(R.layout.fragment_phone_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSaleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With ivSale found but tvSale absent, id is R.id.tvSale at the break, so the exception names
    // tvSale and tvSaleCount is never looked up.
    missingId: {
      id = R.id.ivSale;
      ImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.tvSale;
      BLTextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSaleCount;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is given a tree whose
      // root is another type.
      return new FragmentPhoneSaleBinding((ConstraintLayout) rootView, ivSale, tvSale, tvSaleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
