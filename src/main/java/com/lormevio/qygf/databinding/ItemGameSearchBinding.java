/*
 * Binds the item_game_search layout by holding its root ConstraintLayout and seven child views,
 * each found by id. inflate builds the view tree and passes its root to bind. bind checks the
 * children in declaration order, from clRanking to tvRanking, and stops at the first missing one
 * with an exception that names it; otherwise it builds the holder. Every field is final and set
 * once in the private constructor, so a binding always refers to exactly one view tree.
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

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

public final class ItemGameSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRanking;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  private ItemGameSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRanking, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView ivHot, @NonNull RoundedImageView ivIcon, @NonNull ImageView ivRanking,
      @NonNull TextView tvName, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.clRanking = clRanking;
    this.flexboxLayout = flexboxLayout;
    this.ivHot = ivHot;
    this.ivIcon = ivIcon;
    this.ivRanking = ivRanking;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of parent;
    // attachment happens only on the next line when requested.
    View root = inflater.inflate(R.layout.item_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSearchBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Breaking out of this block jumps past the return to the throw; a normal exit never happens
    // because the block ends in a return.
    missingId: {
      // The lookup order decides which id the error names: if clRanking is absent, the message
      // names clRanking even when later views are missing too.
      id = R.id.clRanking;
      ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new ItemGameSearchBinding((ConstraintLayout) rootView, clRanking, flexboxLayout, ivHot,
          ivIcon, ivRanking, tvName, tvRanking);
    }
    // The caller gets a NullPointerException whose message carries the missing view's full
    // resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
