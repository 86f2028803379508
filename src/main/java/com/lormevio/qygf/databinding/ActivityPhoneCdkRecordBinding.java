/*
 * Binds the activity_phone_cdk_record layout, whose ConstraintLayout root contains a
 * PageRefreshLayout and a RecyclerView. inflate builds the tree and passes the root to bind. bind
 * resolves page and then rvList, and either returns a binding holding all three views or throws
 * naming the first id it could not find.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.sjyaz.qygf.R;

public final class ActivityPhoneCdkRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private ActivityPhoneCdkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCdkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCdkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching, if requested, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_cdk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCdkRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup, so if page is absent the message names page and
    // rvList is never searched.
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityPhoneCdkRecordBinding((ConstraintLayout) rootView, page, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
