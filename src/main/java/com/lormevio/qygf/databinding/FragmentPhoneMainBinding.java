/*
 * Gives typed access to the fragment_phone_main layout, a ConstraintLayout root with thirteen
 * children that include a PageRefreshLayout with its RecyclerView, a ViewPager2, a SwitchCompat
 * inside a LinearLayout, BLTextViews and a plain View. The one-argument inflate calls the
 * three-argument one, which inflates, optionally attaches, and calls bind. bind resolves the
 * thirteen ids in field order and returns a binding only when every one was found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneMainBinding implements ViewBinding {
  /**
   * Private root, available through getRoot; all children are public final fields set once in the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llGroupControl;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat sbGroupControl;

  /**
   * Bound to an id declared in the com.drake.brv library's R class rather than the app's own R, so
   * the layout has to use that library id for this view.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final BLTextView tvExpiredTip;

  @NonNull
  public final BLTextView tvRenew;

  /**
   * Typed as a plain View, so bind does not cast it and any view class with this id is accepted.
   */
  @NonNull
  public final View vRedTip;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Called only from bind, after all thirteen lookups have returned non-null views.
   */
  private FragmentPhoneMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llGroupControl, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvList, @NonNull SwitchCompat sbGroupControl,
      @NonNull ConstraintLayout title, @NonNull TextView tvAll, @NonNull BLTextView tvExpiredTip,
      @NonNull BLTextView tvRenew, @NonNull View vRedTip, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.llGroupControl = llGroupControl;
    this.page = page;
    this.rvList = rvList;
    this.sbGroupControl = sbGroupControl;
    this.title = title;
    this.tvAll = tvAll;
    this.tvExpiredTip = tvExpiredTip;
    this.tvRenew = tvRenew;
    this.vRedTip = vRedTip;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that container;
    // the explicit addView then attaches it, and it throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_phone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneMainBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id pointing at the failed
    // child. For example, if ivRefresh is missing, clAll and ivMenu are found, the remaining ten
    // lookups never run, and the error names ivRefresh.
    missingId: {
      id = R.id.clAll;
      ConstraintLayout clAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llGroupControl;
      LinearLayout llGroupControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGroupControl == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sbGroupControl;
      SwitchCompat sbGroupControl = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (sbGroupControl == null) {
        break missingId;
      }

      // The only lookup that uses a library's R; its resource name in an error message would carry
      // that library's package.
      id = com.drake.brv.R.id.title;
      ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvExpiredTip;
      BLTextView tvExpiredTip = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTip == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      BLTextView tvRenew = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.vRedTip;
      // No cast is needed because the field type is View, so only absence can fail this step.
      View vRedTip = ViewBindings.findChildViewById(rootView, id);
      if (vRedTip == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a root of another type throws
      // ClassCastException only after every child was found.
      return new FragmentPhoneMainBinding((ConstraintLayout) rootView, clAll, ivMenu, ivRefresh,
          llGroupControl, page, rvList, sbGroupControl, title, tvAll, tvExpiredTip, tvRenew,
          vRedTip, viewPager2);
    }
    // Reached only through a break; the full resource name of the failed id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
