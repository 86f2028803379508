/*
 * Holds typed references to the invite banner layout. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up eight required child views by ID and wraps them,
 * together with the root, in an immutable holder. Both inflate overloads end in bind, so every
 * instance returned has non-null fields. A missing view aborts with an exception rather than
 * producing a partial object.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentInviteBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BannerViewPager bannerView;

  public final ConstraintLayout clBannerBg;

  public final ConstraintLayout clStatusRoot;

  public final ImageView ivError;

  public final ImageView ivLoading;

  public final BLTextView tvRetry;

  public final BLTextView tvSave;

  public final TextView tvStatus;

  private FragmentInviteBannerBinding(ConstraintLayout rootView,
      BannerViewPager bannerView, ConstraintLayout clBannerBg,
      ConstraintLayout clStatusRoot, ImageView ivError,
      ImageView ivLoading, BLTextView tvRetry, BLTextView tvSave,
      TextView tvStatus) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clBannerBg = clBannerBg;
    this.clStatusRoot = clStatusRoot;
    this.ivError = ivError;
    this.ivLoading = ivLoading;
    this.tvRetry = tvRetry;
    this.tvSave = tvSave;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInviteBannerBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentInviteBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and the addView below
    // attaches once when asked. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invite_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInviteBannerBinding bind(View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first absent
    // view. For example, if bannerView is found but clBannerBg is not, the message names
    // clBannerBg and the later IDs are never checked.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.clBannerBg;
      ConstraintLayout clBannerBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBannerBg == null) {
        break missingId;
      }

      id = R.id.clStatusRoot;
      ConstraintLayout clStatusRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStatusRoot == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      BLTextView tvRetry = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even though every child lookup succeeded.
      return new FragmentInviteBannerBinding((ConstraintLayout) rootView, bannerView, clBannerBg,
          clStatusRoot, ivError, ivLoading, tvRetry, tvSave, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
