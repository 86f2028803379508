/*
 * Binds the layout_phone_play_float_menu resource, whose RelativeLayout root must contain one
 * image view. inflate takes the layout id from the app's own R class by its full name. bind finds
 * the icon through the imported com.drake.brv.R class, so that id has to match a view in the
 * inflated tree for bind to succeed.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.R;

public final class LayoutNorriNiaFloatMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  private LayoutNorriNiaFloatMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNorriNiaFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNorriNiaFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified name is needed here because the plain R import in this class refers to
    // the library's class.
    View root = inflater.inflate(com.sjyaz.qygf.R.layout.layout_phone_play_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNorriNiaFloatMenuBinding bind(@NonNull View rootView) {
    // Unlike most bindings here, the lookup runs before the root cast, so a missing icon is
    // reported even when the root is the wrong type.
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails here with ClassCastException, and only after the
    // icon has been found.
    return new LayoutNorriNiaFloatMenuBinding((RelativeLayout) rootView, icon);
  }
}
