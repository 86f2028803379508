/*
 * Binds layout_phone_instance, whose ConstraintLayout root holds a BLConstraintLayout, a
 * FrameLayout, a RoundedImageView, two BLTextViews, a TextView and a BLView. bind looks up these
 * seven children by id in a fixed order and takes the eighth field, clPhoneScreen, from the root
 * itself, so getRoot() and clPhoneScreen refer to the same object. Inflation follows the usual
 * pattern: inflate detached, add to parent when attachToParent is true, then bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.sjyaz.qygf.R;

public final class LayoutPhoneInstanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BLConstraintLayout clCountDownRoot;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  public final ConstraintLayout clPhoneScreen;

  public final FrameLayout flStatusContent;

  public final RoundedImageView ivPhoneScreen;

  public final BLTextView tvAuth;

  public final TextView tvCountDownTime;

  public final BLTextView tvGonnaMaintenance;

  public final BLView vGonnaExpire;

  private LayoutPhoneInstanceBinding(ConstraintLayout rootView,
      BLConstraintLayout clCountDownRoot, ConstraintLayout clPhoneScreen,
      FrameLayout flStatusContent, RoundedImageView ivPhoneScreen,
      BLTextView tvAuth, TextView tvCountDownTime,
      BLTextView tvGonnaMaintenance, BLView vGonnaExpire) {
    this.rootView = rootView;
    this.clCountDownRoot = clCountDownRoot;
    this.clPhoneScreen = clPhoneScreen;
    this.flStatusContent = flStatusContent;
    this.ivPhoneScreen = ivPhoneScreen;
    this.tvAuth = tvAuth;
    this.tvCountDownTime = tvCountDownTime;
    this.tvGonnaMaintenance = tvGonnaMaintenance;
    this.vGonnaExpire = vGonnaExpire;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPhoneInstanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPhoneInstanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own ConstraintLayout root, which
    // bind needs for the clPhoneScreen cast.
    View root = inflater.inflate(R.layout.layout_phone_instance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPhoneInstanceBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // A failure here leaves id as R.id.clCountDownRoot, and the remaining six lookups are
      // skipped.
      id = R.id.clCountDownRoot;
      BLConstraintLayout clCountDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownRoot == null) {
        break missingId;
      }

      // The root view itself is the phone screen container.
      ConstraintLayout clPhoneScreen = (ConstraintLayout) rootView;

      // clPhoneScreen was taken without updating id, so id still names clCountDownRoot until this
      // assignment; the cast above throws a ClassCastException, not the missing-view error, if the
      // root is not a ConstraintLayout.
      id = R.id.flStatusContent;
      FrameLayout flStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContent == null) {
        break missingId;
      }

      id = R.id.ivPhoneScreen;
      RoundedImageView ivPhoneScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneScreen == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      BLTextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvCountDownTime;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      // If tvGonnaMaintenance and vGonnaExpire are both absent, only tvGonnaMaintenance is named,
      // because the block exits at the first null.
      id = R.id.tvGonnaMaintenance;
      BLTextView tvGonnaMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvGonnaMaintenance == null) {
        break missingId;
      }

      id = R.id.vGonnaExpire;
      BLView vGonnaExpire = ViewBindings.findChildViewById(rootView, id);
      if (vGonnaExpire == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for rootView; both casts act on the
      // same object, so clPhoneScreen equals getRoot() for every binding built here.
      return new LayoutPhoneInstanceBinding((ConstraintLayout) rootView, clCountDownRoot,
          clPhoneScreen, flStatusContent, ivPhoneScreen, tvAuth, tvCountDownTime,
          tvGonnaMaintenance, vGonnaExpire);
    }
    // This point is reached only by break, so id holds the last id assigned, which is always the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
