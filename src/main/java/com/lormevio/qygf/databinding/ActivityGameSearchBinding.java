/*
 * Wraps the activity_game_search layout in one object whose final fields point at its child views,
 * so callers reach the search field, the clear and back images, the history, hot and result lists
 * and the state layout without repeated findViewById calls. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach) and then to bind(root); bind may also be called alone on a
 * view already inflated from this layout. bind resolves every child before the object is built, so
 * a binding exists only when all of them were found; otherwise it throws, naming the first absent
 * id. The private constructor sets each field once, and no field is reassigned afterwards.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityGameSearchBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout,
   * so a root of another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final BLConstraintLayout clSearch;

  public final ConstraintLayout clSearchEmpty;

  public final BLConstraintLayout clTopContent;

  public final EditText etSearch;

  public final ImageView iv;

  public final ImageView ivBack;

  public final ImageView ivHistoryClear;

  public final ImageView ivSearch;

  public final ImageView ivSearchClear;

  public final LinearLayout llHistoryRoot;

  public final LinearLayout llHotRoot;

  public final FrameLayout llSearchResultRoot;

  public final TextView msg;

  public final RecyclerView rvHistory;

  public final RecyclerView rvHot;

  public final RecyclerView rvSearchList;

  public final StateLayout state;

  public final BLTextView tvSearch;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; each
   * argument is stored as is.
   */
  private ActivityGameSearchBinding(ConstraintLayout rootView, BLConstraintLayout clSearch,
      ConstraintLayout clSearchEmpty, BLConstraintLayout clTopContent, EditText etSearch,
      ImageView iv, ImageView ivBack, ImageView ivHistoryClear, ImageView ivSearch,
      ImageView ivSearchClear, LinearLayout llHistoryRoot, LinearLayout llHotRoot,
      FrameLayout llSearchResultRoot, TextView msg, RecyclerView rvHistory, RecyclerView rvHot,
      RecyclerView rvSearchList, StateLayout state, BLTextView tvSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSearchEmpty = clSearchEmpty;
    this.clTopContent = clTopContent;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivHistoryClear = ivHistoryClear;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.llHistoryRoot = llHistoryRoot;
    this.llHotRoot = llHotRoot;
    this.llSearchResultRoot = llSearchResultRoot;
    this.msg = msg;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvSearchList = rvSearchList;
    this.state = state;
    this.tvSearch = tvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGameSearchBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root tag are not turned into
    // LayoutParams; a caller that adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  public static ActivityGameSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies LayoutParams for the root and
    // attaching is done on the next line; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws while the root is
    // already in the parent.
    return bind(root);
  }

  public static ActivityGameSearchBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block and skips the return, landing on the throw; the block itself
    // always ends in a return, so only a break reaches the code after it.
    missingId: {
      id = R.id.clSearch;
      // findChildViewById searches below the root, and the result is cast to the declared type
      // through its generic return type; null means no descendant carries this id.
      BLConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clSearchEmpty;
      ConstraintLayout clSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clSearchEmpty == null) {
        break missingId;
      }

      id = R.id.clTopContent;
      BLConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHistoryClear;
      ImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.llHistoryRoot;
      LinearLayout llHistoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRoot == null) {
        break missingId;
      }

      id = R.id.llHotRoot;
      LinearLayout llHotRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHotRoot == null) {
        break missingId;
      }

      id = R.id.llSearchResultRoot;
      FrameLayout llSearchResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResultRoot == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvHot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // This check comes last, so if tvSearch and etSearch are both absent, the message names
      // etSearch, because that lookup fails first.
      id = R.id.tvSearch;
      BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new ActivityGameSearchBinding((ConstraintLayout) rootView, clSearch, clSearchEmpty,
          clTopContent, etSearch, iv, ivBack, ivHistoryClear, ivSearch, ivSearchClear,
          llHistoryRoot, llHotRoot, llSearchResultRoot, msg, rvHistory, rvHot, rvSearchList, state,
          tvSearch);
    }
    // id still holds the constant from the lookup that returned null; getResourceName turns it
    // into package:type/entry form, for example ending in id/rvHot when that view is absent, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
