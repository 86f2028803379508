/*
 * Binds the resolution dialog layout, whose only looked-up child is the rvList RecyclerView.
 * inflate builds dialog_phone_play_resolution, and bind fetches rvList by id, throwing if it is
 * absent.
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

import com.sjyaz.qygf.R;

public final class DialogNorriNiaResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view held; whoever uses the binding sets its adapter, not this class.
   */
  @NonNull
  public final RecyclerView rvList;

  private DialogNorriNiaResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNorriNiaResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorriNiaResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_play_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorriNiaResolutionBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new DialogNorriNiaResolutionBinding((ConstraintLayout) rootView, rvList);
    }
    // With a single lookup, id here is always rvList's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
