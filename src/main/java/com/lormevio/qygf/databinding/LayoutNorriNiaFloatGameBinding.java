/*
 * Binds the layout_phone_play_float_game resource, a FrameLayout root with one required text view.
 * inflate builds the tree and hands it to bind, which checks tvNet before building the instance.
 * Both root and rootView end up holding the same FrameLayout.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class LayoutNorriNiaFloatGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Public handle to the root view, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvNet;

  private LayoutNorriNiaFloatGameBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootView, @NonNull TextView tvNet) {
    this.root = root;
    this.rootView = rootView;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNorriNiaFloatGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorriNiaFloatGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; if attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_phone_play_float_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorriNiaFloatGameBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before tvNet is checked.
    FrameLayout rootView2 = (FrameLayout) rootView;

    TextView tvNet = ViewBindings.findChildViewById(rootView, R.id.tvNet);
    // With only one required child there is no labelled block. A null result throws at once, and
    // the message carries the resource name of tvNet.
    if (tvNet == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvNet);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNorriNiaFloatGameBinding((FrameLayout) rootView, rootView2, tvNet);
  }
}
