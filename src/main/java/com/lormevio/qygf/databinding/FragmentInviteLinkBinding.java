/*
 * Wraps the invite link layout's two BLTextView children, tvContent and tvCopy, under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, so a missing child
 * surfaces as an exception when the holder is created rather than as a null field later.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentInviteLinkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BLTextView tvContent;

  public final BLTextView tvCopy;

  private FragmentInviteLinkBinding(ConstraintLayout rootView,
      BLTextView tvContent, BLTextView tvCopy) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInviteLinkBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentInviteLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInviteLinkBinding bind(View rootView) {
    int id;
    // If tvContent is absent, tvCopy is never looked up and the message names tvContent.
    missingId: {
      id = R.id.tvContent;
      BLTextView tvContent = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      BLTextView tvCopy = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      return new FragmentInviteLinkBinding((ConstraintLayout) rootView, tvContent, tvCopy);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
