/*
 * Binds the views of the activity_game_detail layout to typed final fields, so callers reach each
 * view without looking it up again. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an already inflated tree straight to bind. bind looks up each required
 * child by ID in a fixed order and passes them all to the private constructor. The root must be a
 * StateLayout, and the stateLayout field is that same root object rather than a separate child. If
 * any required child is absent, bind throws a NullPointerException naming the first missing ID
 * instead of returning a partial binding.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.lormevio.qygf.widgets.JzvdStdVolume;
import com.lormevio.qygf.widgets.downloadview.DownloadProgressView;
import com.sjyaz.qygf.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot; the public stateLayout field refers
   * to this same object.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout clServerContent;

  @NonNull
  public final BLConstraintLayout clServerRoot;

  @NonNull
  public final FrameLayout clTopContent;

  @NonNull
  public final DownloadProgressView downloadView;

  @NonNull
  public final BLConstraintLayout gameRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout llMatchAge;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRegistration;

  @NonNull
  public final LinearLayout llReleaseCompany;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llUpdateTime;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Same object as rootView rather than a child found by ID, so it is always present once bind
   * returns.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final BLTextView tvCpInstall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final BLTextView tvGamePlay;

  @NonNull
  public final TextView tvMatchAge;

  @NonNull
  public final TextView tvMoreToggle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoServer;

  @NonNull
  public final BLTextView tvNoWelfare;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvReleaseCompany;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvServerTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View vStatsBarView;

  @NonNull
  public final JzvdStdVolume videoView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view it
   * passes; the constructor itself only stores the references and checks nothing.
   */
  private ActivityGameDetailBinding(@NonNull StateLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout clServerContent,
      @NonNull BLConstraintLayout clServerRoot, @NonNull FrameLayout clTopContent,
      @NonNull DownloadProgressView downloadView, @NonNull BLConstraintLayout gameRoot,
      @NonNull ImageView ivBack, @NonNull ImageView ivBanner, @NonNull RoundedImageView ivIcon,
      @NonNull LinearLayout llMatchAge, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llRegistration, @NonNull LinearLayout llReleaseCompany,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llUpdateTime,
      @NonNull LinearLayout llVersion, @NonNull RecyclerView rvTags, @NonNull RecyclerView rvWelfare,
      @NonNull CustomScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull ConstraintLayout titleView, @NonNull BLTextView tvCpInstall, @NonNull TextView tvDesc,
      @NonNull TextView tvGameDesc, @NonNull BLTextView tvGamePlay, @NonNull TextView tvMatchAge,
      @NonNull TextView tvMoreToggle, @NonNull TextView tvName, @NonNull TextView tvNoServer,
      @NonNull BLTextView tvNoWelfare, @NonNull TextView tvPermissions, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRegistration, @NonNull TextView tvReleaseCompany,
      @NonNull TextView tvServerName, @NonNull TextView tvServerTime, @NonNull TextView tvSize,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime, @NonNull TextView tvVersionName,
      @NonNull View vStatsBarView, @NonNull JzvdStdVolume videoView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clServerContent = clServerContent;
    this.clServerRoot = clServerRoot;
    this.clTopContent = clTopContent;
    this.downloadView = downloadView;
    this.gameRoot = gameRoot;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.llMatchAge = llMatchAge;
    this.llPrivacy = llPrivacy;
    this.llRegistration = llRegistration;
    this.llReleaseCompany = llReleaseCompany;
    this.llSize = llSize;
    this.llUpdateTime = llUpdateTime;
    this.llVersion = llVersion;
    this.rvTags = rvTags;
    this.rvWelfare = rvWelfare;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
    this.tvCpInstall = tvCpInstall;
    this.tvDesc = tvDesc;
    this.tvGameDesc = tvGameDesc;
    this.tvGamePlay = tvGamePlay;
    this.tvMatchAge = tvMatchAge;
    this.tvMoreToggle = tvMoreToggle;
    this.tvName = tvName;
    this.tvNoServer = tvNoServer;
    this.tvNoWelfare = tvNoWelfare;
    this.tvPermissions = tvPermissions;
    this.tvPrivacy = tvPrivacy;
    this.tvRegistration = tvRegistration;
    this.tvReleaseCompany = tvReleaseCompany;
    this.tvServerName = tvServerName;
    this.tvServerTime = tvServerTime;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVersionName = tvVersionName;
    this.vStatsBarView = vStatsBarView;
    this.videoView = videoView;
  }

  /**
   * Returns the StateLayout root; every other field refers to a view found beneath it, except
   * stateLayout, which is this same object.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent and the caller
   * must add it to a window or hierarchy itself.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the inflater returns the layout's own root
    // rather than parent; when parent is non-null it still supplies the root's layout params.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup returns null, the break leaves id set
    // to that ID so the error path below can name the missing view.
    int id;
    // Labelled block: each failed lookup breaks out to the error path that follows it, and the
    // block is left normally only through the return at its end.
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID. Lookups run in the order written, so only the first
      // missing view is reported. Example: if bannerView is found but cl_server_content is absent,
      // id equals R.id.cl_server_content when the break happens, and no later lookup runs.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // This ID, cl_server_root and tv_no_server use snake_case resource names while their fields
      // are camelCase, so renaming these IDs in the layout means changing these R.id references
      // too.
      id = R.id.cl_server_content;
      ConstraintLayout clServerContent = ViewBindings.findChildViewById(rootView, id);
      if (clServerContent == null) {
        break missingId;
      }

      id = R.id.cl_server_root;
      BLConstraintLayout clServerRoot = ViewBindings.findChildViewById(rootView, id);
      if (clServerRoot == null) {
        break missingId;
      }

      id = R.id.clTopContent;
      FrameLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.downloadView;
      DownloadProgressView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.gameRoot;
      BLConstraintLayout gameRoot = ViewBindings.findChildViewById(rootView, id);
      if (gameRoot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llMatchAge;
      LinearLayout llMatchAge = ViewBindings.findChildViewById(rootView, id);
      if (llMatchAge == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llRegistration;
      LinearLayout llRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llRegistration == null) {
        break missingId;
      }

      id = R.id.llReleaseCompany;
      LinearLayout llReleaseCompany = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseCompany == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llUpdateTime;
      LinearLayout llUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTime == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.rvWelfare;
      RecyclerView rvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfare == null) {
        break missingId;
      }

      // The ID comes from the com.drake.brv library's R class rather than this app's R, so the
      // layout's scroll view must carry that library-declared ID or bind reports it missing.
      id = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is the StateLayout, and a root of any
      // other type throws ClassCastException at this cast rather than producing the missing-ID
      // error.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCpInstall;
      BLTextView tvCpInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvCpInstall == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvGamePlay;
      BLTextView tvGamePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlay == null) {
        break missingId;
      }

      id = R.id.tvMatchAge;
      TextView tvMatchAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAge == null) {
        break missingId;
      }

      id = R.id.tvMoreToggle;
      TextView tvMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreToggle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_server;
      TextView tvNoServer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoServer == null) {
        break missingId;
      }

      id = R.id.tvNoWelfare;
      BLTextView tvNoWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWelfare == null) {
        break missingId;
      }

      id = R.id.tvPermissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegistration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tvReleaseCompany;
      TextView tvReleaseCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseCompany == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tvServerTime;
      TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.vStatsBarView;
      View vStatsBarView = ViewBindings.findChildViewById(rootView, id);
      if (vStatsBarView == null) {
        break missingId;
      }

      // Last of the child lookups; passing it means every field the constructor needs is non-null.
      id = R.id.videoView;
      JzvdStdVolume videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again to match the rootView
      // parameter type, and stateLayout is passed separately even though it is the same root
      // object.
      return new ActivityGameDetailBinding((StateLayout) rootView, bannerView, clServerContent,
          clServerRoot, clTopContent, downloadView, gameRoot, ivBack, ivBanner, ivIcon,
          llMatchAge, llPrivacy, llRegistration, llReleaseCompany, llSize, llUpdateTime, llVersion,
          rvTags, rvWelfare, scrollView, stateLayout, titleView, tvCpInstall, tvDesc, tvGameDesc,
          tvGamePlay, tvMatchAge, tvMoreToggle, tvName, tvNoServer, tvNoWelfare, tvPermissions,
          tvPrivacy, tvRegistration, tvReleaseCompany, tvServerName, tvServerTime, tvSize, tvTitle,
          tvUpdateTime, tvVersionName, vStatsBarView, videoView);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry. For example, a
    // missing tv_no_server gives a name ending in id/tv_no_server, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that no longer matches this binding fails as
    // soon as bind runs, before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
