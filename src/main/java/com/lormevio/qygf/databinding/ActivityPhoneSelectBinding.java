/*
 * Binds the activity_phone_select layout, exposing a RecyclerView, rvGroups, and a StateLayout
 * under a ConstraintLayout root. inflate creates the view, and bind checks both children, throwing
 * a NullPointerException that names the first one missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivityPhoneSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvGroups;

  public final StateLayout state;

  private ActivityPhoneSelectBinding(ConstraintLayout rootView, RecyclerView rvGroups, StateLayout state) {
    this.rootView = rootView;
    this.rvGroups = rvGroups;
    this.state = state;
  }

  public static ActivityPhoneSelectBinding bind(View view) {
    // i starts at rvGroups and becomes R.id.state only after rvGroups is found. So the message
    // names rvGroups whenever it is absent, even if state is missing too.
    int i = R.id.rvGroups;
    RecyclerView rvGroups = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvGroups);
    if (rvGroups != null) {
      i = R.id.state;
      StateLayout state = (StateLayout)ViewBindings.findChildViewById(view, R.id.state);
      if (state != null)
        return new ActivityPhoneSelectBinding((ConstraintLayout)view, rvGroups, state); 
    } 
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ActivityPhoneSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so parent must be non-null.
    View view = inflater.inflate(R.layout.activity_phone_select, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
