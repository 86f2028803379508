/*
 * Wraps the R.layout.activity_operation tree, rooted in a ConstraintLayout, exposing a CheckBox, a
 * CustomScrollView, a TabHorizontalView, two BLTextViews and a ViewPager2. inflate builds the tree
 * and passes it to bind, which finds the six children in order and constructs the binding only
 * when all of them exist. The first missing child raises a NullPointerException naming its
 * resource.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.lormevio.qygf.widgets.TabHorizontalView;
import com.sjyaz.qygf.R;

public final class ActivityOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Typed as this app's CustomScrollView, though bind resolves its ID through the brv library's R
   * class.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TabHorizontalView tabHorizontalView;

  @NonNull
  public final BLTextView tvReset;

  @NonNull
  public final BLTextView tvRestart;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOperationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAll,
      @NonNull CustomScrollView scrollView, @NonNull TabHorizontalView tabHorizontalView,
      @NonNull BLTextView tvReset, @NonNull BLTextView tvRestart, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.scrollView = scrollView;
    this.tabHorizontalView = tabHorizontalView;
    this.tvReset = tvReset;
    this.tvRestart = tvRestart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root itself is returned; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // After a break, id is the first ID not found; e.g. with cbAll present and scrollView absent,
    // id is left at the brv scrollView constant, and the message shows that constant's resource
    // name.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from com.drake.brv.R, so the view must carry the
      // ID that constant holds; otherwise the lookup returns null and bind throws.
      id = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabHorizontalView;
      TabHorizontalView tabHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (tabHorizontalView == null) {
        break missingId;
      }

      id = R.id.tvReset;
      BLTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      BLTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // tvReset and tvRestart are both BLTextView, so their argument positions must match the
      // constructor, or the fields would be swapped without any error.
      return new ActivityOperationBinding((ConstraintLayout) rootView, cbAll, scrollView,
          tabHorizontalView, tvReset, tvRestart, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
