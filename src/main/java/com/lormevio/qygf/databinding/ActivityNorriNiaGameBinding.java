/*
 * Binds the views of the activity_phone_play_game layout to typed fields. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each child by ID and checks that every
 * required one exists before calling the private constructor. A missing required child stops
 * binding with a NullPointerException that names its ID, so a returned binding has all its
 * required fields set. imageView is the only field that may be null, and getRoot and flRoot both
 * return the inflated top-level FrameLayout.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.armvm.api.SdkView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ActivityNorriNiaGameBinding implements ViewBinding {
  public final ConstraintLayout clLoading;

  public final FrameLayout flDownloadController;

  public final FrameLayout flProgress;

  public final FrameLayout flProgressRoot;

  /**
   * Top-level view of the inflated layout, returned by getRoot. bind passes the same object here
   * and to flRoot.
   */
  private final FrameLayout rootView;

  /**
   * Same FrameLayout object as rootView. It is the root itself, not a child found by ID.
   */
  public final FrameLayout flRoot;

  /**
   * Can be null, because bind stores whatever the lookup returns without checking it, so test it
   * before use.
   */
  public final ImageView imageView;

  public final RoundedImageView ivGameIcon;

  public final ImageView ivLoading;

  public final ImageView ivProgressNode;

  public final ImageView ivTip1;

  public final ImageView ivTip2;

  public final ImageView ivTip3;

  public final BLLinearLayout llDownloadRoot;

  /**
   * Typed as plain View, like vBarrier and vBarrier2, because bind stores the lookup result
   * without a cast. Anything beyond View methods needs a cast by the caller.
   */
  public final View llTipRoot;

  public final ProgressBar pbDownloadBar;

  public final ProgressBar progressBar;

  /**
   * Of type com.baidu.armvm.api.SdkView. bind casts the found view to it, so a layout that puts
   * another class under this ID fails with ClassCastException.
   */
  public final SdkView sdkView;

  public final TextView tvDownloadStatus;

  public final TextView tvGameName;

  public final TextView tvLoading;

  public final TextView tvProgress;

  public final TextView tvTip1;

  public final TextView tvTip2;

  public final TextView tvTip3;

  public final TextView tvTip4;

  public final View vBarrier;

  public final View vBarrier2;

  /**
   * Private, so instances come only from bind, which calls it after every required view is found.
   */
  private ActivityNorriNiaGameBinding(FrameLayout rootView, ConstraintLayout clLoading, FrameLayout flDownloadController, FrameLayout flProgress, FrameLayout flProgressRoot, FrameLayout flRoot, ImageView imageView, RoundedImageView ivGameIcon, ImageView ivLoading, ImageView ivProgressNode, ImageView ivTip1, ImageView ivTip2, ImageView ivTip3, BLLinearLayout llDownloadRoot, View llTipRoot, ProgressBar pbDownloadBar, ProgressBar progressBar, SdkView sdkView, TextView tvDownloadStatus, TextView tvGameName, TextView tvLoading, TextView tvProgress, TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTip4, View vBarrier, View vBarrier2) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.flDownloadController = flDownloadController;
    this.flProgress = flProgress;
    this.flProgressRoot = flProgressRoot;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.ivGameIcon = ivGameIcon;
    this.ivLoading = ivLoading;
    this.ivProgressNode = ivProgressNode;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivTip3 = ivTip3;
    this.llDownloadRoot = llDownloadRoot;
    this.llTipRoot = llTipRoot;
    this.pbDownloadBar = pbDownloadBar;
    this.progressBar = progressBar;
    this.sdkView = sdkView;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvGameName = tvGameName;
    this.tvLoading = tvLoading;
    this.tvProgress = tvProgress;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.vBarrier = vBarrier;
    this.vBarrier2 = vBarrier2;
  }

  /**
   * Looks up the children under view by ID in a fixed order, with one nested null check per
   * required view. The return is reached only when every required lookup succeeded. Each cast
   * assumes the layout declares that class under the ID, and a view of another class throws
   * ClassCastException instead of the missing-view error.
   */
  public static ActivityNorriNiaGameBinding bind(View view) {
    // i holds the ID currently being checked, so when a check fails, control drops to the throw
    // with i naming the first missing view. For example, if clLoading and flDownloadController are
    // found but flProgress is absent, i is R.id.flProgress and the message names that resource.
    int i = R.id.clLoading;
    ConstraintLayout clLoading = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clLoading);
    if (clLoading != null) {
      i = R.id.flDownloadController;
      FrameLayout flDownloadController = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flDownloadController);
      if (flDownloadController != null) {
        i = R.id.flProgress;
        FrameLayout flProgress = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flProgress);
        if (flProgress != null) {
          i = R.id.flProgressRoot;
          FrameLayout flProgressRoot = (FrameLayout)ViewBindings.findChildViewById(view, R.id.flProgressRoot);
          if (flProgressRoot != null) {
            // The root itself serves as flRoot, so no lookup or null check is needed. The cast
            // fails if the layout root is not a FrameLayout.
            FrameLayout flRoot = (FrameLayout)view;
            // optional view, no null check
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
            i = R.id.ivGameIcon;
            RoundedImageView ivGameIcon = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.ivGameIcon);
            if (ivGameIcon != null) {
              i = R.id.ivLoading;
              ImageView ivLoading = (ImageView)ViewBindings.findChildViewById(view, R.id.ivLoading);
              if (ivLoading != null) {
                i = R.id.ivProgressNode;
                ImageView ivProgressNode = (ImageView)ViewBindings.findChildViewById(view, R.id.ivProgressNode);
                if (ivProgressNode != null) {
                  i = R.id.ivTip1;
                  ImageView ivTip1 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivTip1);
                  if (ivTip1 != null) {
                    i = R.id.ivTip2;
                    ImageView ivTip2 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivTip2);
                    if (ivTip2 != null) {
                      i = R.id.ivTip3;
                      ImageView ivTip3 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivTip3);
                      if (ivTip3 != null) {
                        i = R.id.llDownloadRoot;
                        BLLinearLayout llDownloadRoot = (BLLinearLayout)ViewBindings.findChildViewById(view, R.id.llDownloadRoot);
                        if (llDownloadRoot != null) {
                          i = R.id.llTipRoot;
                          View llTipRoot = ViewBindings.findChildViewById(view, R.id.llTipRoot);
                          if (llTipRoot != null) {
                            i = R.id.pbDownloadBar;
                            ProgressBar pbDownloadBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.pbDownloadBar);
                            if (pbDownloadBar != null) {
                              i = R.id.progressBar;
                              ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
                              if (progressBar != null) {
                                i = R.id.sdkView;
                                SdkView sdkView = (SdkView)ViewBindings.findChildViewById(view, R.id.sdkView);
                                if (sdkView != null) {
                                  i = R.id.tvDownloadStatus;
                                  TextView tvDownloadStatus = (TextView)ViewBindings.findChildViewById(view, R.id.tvDownloadStatus);
                                  if (tvDownloadStatus != null) {
                                    i = R.id.tvGameName;
                                    TextView tvGameName = (TextView)ViewBindings.findChildViewById(view, R.id.tvGameName);
                                    if (tvGameName != null) {
                                      i = R.id.tvLoading;
                                      TextView tvLoading = (TextView)ViewBindings.findChildViewById(view, R.id.tvLoading);
                                      if (tvLoading != null) {
                                        i = R.id.tvProgress;
                                        TextView tvProgress = (TextView)ViewBindings.findChildViewById(view, R.id.tvProgress);
                                        if (tvProgress != null) {
                                          i = R.id.tvTip1;
                                          TextView tvTip1 = (TextView)ViewBindings.findChildViewById(view, R.id.tvTip1);
                                          if (tvTip1 != null) {
                                            i = R.id.tvTip2;
                                            TextView tvTip2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvTip2);
                                            if (tvTip2 != null) {
                                              i = R.id.tvTip3;
                                              TextView tvTip3 = (TextView)ViewBindings.findChildViewById(view, R.id.tvTip3);
                                              if (tvTip3 != null) {
                                                i = R.id.tvTip4;
                                                TextView tvTip4 = (TextView)ViewBindings.findChildViewById(view, R.id.tvTip4);
                                                if (tvTip4 != null) {
                                                  i = R.id.vBarrier;
                                                  View vBarrier = ViewBindings.findChildViewById(view, R.id.vBarrier);
                                                  if (vBarrier != null) {
                                                    i = R.id.vBarrier2;
                                                    View vBarrier2 = ViewBindings.findChildViewById(view, R.id.vBarrier2);
                                                    // All 25 required views are non-null here. The
                                                    // constructor receives view twice, once as rootView
                                                    // and once as flRoot.
                                                    if (vBarrier2 != null)
                                                      return new ActivityNorriNiaGameBinding((FrameLayout)view, clLoading, flDownloadController, flProgress, flProgressRoot, flRoot, imageView, ivGameIcon, ivLoading, ivProgressNode, ivTip1, ivTip2, ivTip3, llDownloadRoot, llTipRoot, pbDownloadBar, progressBar, sdkView, tvDownloadStatus, tvGameName, tvLoading, tvProgress, tvTip1, tvTip2, tvTip3, tvTip4, vBarrier, vBarrier2);
                                                  } 
                                                } 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a required lookup returned null. getResourceName turns the stored ID into
    // its full resource name for the message.
    String resourceName = view.getResources().getResourceName(i);
    // Throwing here instead of returning null means no caller ever holds a binding with a required
    // field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not apply
   * the layout root's layout_ attributes.
   */
  public static ActivityNorriNiaGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false even when attaching, so inflate returns the new view rather than
   * the parent, and bind gets the layout root. parent still supplies the layout params. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  public static ActivityNorriNiaGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_phone_play_game, parent, false);
    if (attachToParent)
      parent.addView(view); 
    // bind runs after any addView, so a missing required view throws after the view has already
    // been added to parent.
    return bind(view);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
