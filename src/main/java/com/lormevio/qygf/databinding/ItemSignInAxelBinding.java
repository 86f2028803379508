/*
 * Binds the item_sign_in_axel layout, which exposes no child views, only its LinearLayout root;
 * inflate builds the tree and bind wraps the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

import java.util.Objects;

/**
 * A {@link ViewBinding} implementation for {@code item_sign_in_axel.xml}.
 */
public final class ItemSignInAxelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSignInAxelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInAxelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInAxelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_sign_in_axel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInAxelBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind(null) would return a binding whose
    // getRoot() is null. Here it throws NullPointerException naming rootView instead.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemSignInAxelBinding((LinearLayout) rootView);
  }
}
