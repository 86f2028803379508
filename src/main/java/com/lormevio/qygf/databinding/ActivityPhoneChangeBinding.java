/*
 * Binds the activity_phone_change layout, whose StateLayout root holds a ConstraintLayout, a
 * FrameLayout, a RecyclerView and a BLTextView. inflate creates the tree and hands its root to
 * bind. bind looks up the four children by id in order and throws naming the first one missing.
 * The root serves twice: as the private rootView behind getRoot and as the public state field.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneChangeBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clPayRoot;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvConfirm;

  private ActivityPhoneChangeBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clPayRoot, @NonNull FrameLayout flContent,
      @NonNull RecyclerView rvList, @NonNull StateLayout state, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.clPayRoot = clPayRoot;
    this.flContent = flContent;
    this.rvList = rvList;
    this.state = state;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only tvConfirm is absent, clPayRoot, flContent and rvList resolve, the state cast
   * succeeds, and the tvConfirm lookup then breaks out so the message names tvConfirm.
   */
  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clPayRoot;
      ConstraintLayout clPayRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPayRoot == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup is needed for state because it is the root itself, so there is no null check.
      // The cast throws ClassCastException if rootView is not a StateLayout, before tvConfirm is
      // searched.
      StateLayout state = (StateLayout) rootView;

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as state.
      return new ActivityPhoneChangeBinding((StateLayout) rootView, clPayRoot, flContent, rvList,
          state, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
