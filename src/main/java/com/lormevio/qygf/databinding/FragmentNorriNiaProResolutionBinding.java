/*
 * Gives typed access to a RecyclerView, a title TextView and a barrier view in the layout
 * R.layout.fragment_phone_play_pro_resolution. inflate creates the tree and calls bind, which
 * finds the three views in order and either builds the binding or throws for the first view that
 * is missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class FragmentNorriNiaProResolutionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvResolution;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopBarrier;

  private FragmentNorriNiaProResolutionBinding(@NonNull View rootView,
      @NonNull RecyclerView rvResolution, @NonNull TextView tvTitle, @NonNull View vTopBarrier) {
    this.rootView = rootView;
    this.rvResolution = rvResolution;
    this.tvTitle = tvTitle;
    this.vTopBarrier = vTopBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorriNiaProResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorriNiaProResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; when attachment is requested it is done by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_play_pro_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorriNiaProResolutionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id carries the ID being looked up so that the code after the block can report it; reaching
    // that code means one lookup returned null.
    missingId: {
      id = R.id.rvResolution;
      RecyclerView rvResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvResolution == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopBarrier;
      View vTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarrier == null) {
        break missingId;
      }

      return new FragmentNorriNiaProResolutionBinding(rootView, rvResolution, tvTitle,
          vTopBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
