/*
 * Wraps the activity_certification layout in an object holding its ConstraintLayout root and six
 * required children: the BLEditText fields etIdCard and etName, the ImageView ivBack, the
 * BLTextView tvSubmit and the TextViews tvTip1 and tvTip2. The inflate overloads build the tree
 * and hand it to bind. bind looks the children up in that order and throws NullPointerException
 * naming the first missing one, so a returned binding holds no null view.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLEditText, so bind needs the view with this id to be one; the same holds for etName,
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final BLEditText etIdCard;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ActivityCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etIdCard, @NonNull BLEditText etName, @NonNull ImageView ivBack,
      @NonNull BLTextView tvSubmit, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the root is added only by the addView below; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With etName and tvTip2 both absent, the message names etName,
    // the earlier of the two.
    missingId: {
      id = R.id.etIdCard;
      BLEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast needs a ConstraintLayout at the
      // top of the layout.
      return new ActivityCertificationBinding((ConstraintLayout) rootView, etIdCard, etName, ivBack,
          tvSubmit, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
