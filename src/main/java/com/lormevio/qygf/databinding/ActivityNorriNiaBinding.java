/*
 * Binds the activity_phone_play layout to a typed holder that exposes one SdkView and the
 * ConstraintLayout root. Both inflate overloads end in bind, so a layout without the sdkView id
 * fails when the binding is created, not when the view is first used.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.armvm.api.SdkView;
import com.sjyaz.qygf.R;

public final class ActivityNorriNiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SdkView sdkView;

  private ActivityNorriNiaBinding(@NonNull ConstraintLayout rootView, @NonNull SdkView sdkView) {
    this.rootView = rootView;
    this.sdkView = sdkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNorriNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNorriNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. So when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_phone_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNorriNiaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.sdkView;
      SdkView sdkView = ViewBindings.findChildViewById(rootView, id);
      if (sdkView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityNorriNiaBinding((ConstraintLayout) rootView, sdkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
