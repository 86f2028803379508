/*
 * Wraps the activity_phone_play_hm layout, whose root is a ConstraintLayout, with no child views
 * bound. inflate builds the view and bind only stores it.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

import java.util.Objects;

public final class ActivityNorriNiaHmBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityNorriNiaHmBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * No children are looked up. requireNonNull throws a NullPointerException with the message
   * "rootView" on null input, and a root that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  public static ActivityNorriNiaHmBinding bind(View view) {
    Objects.requireNonNull(view, "rootView");
    return new ActivityNorriNiaHmBinding((ConstraintLayout)view);
  }

  public static ActivityNorriNiaHmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNorriNiaHmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_phone_play_hm, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
