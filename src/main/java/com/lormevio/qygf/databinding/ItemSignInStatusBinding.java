/*
 * Binds the item_sign_in_status layout, whose root is itself a SignInStatusView. The binding
 * therefore needs no child lookup, and both of its references point at the root. inflate creates
 * the view from the resource, attaches it only on request, and passes it to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lormevio.qygf.widgets.SignInStatusView;
import com.sjyaz.qygf.R;

import java.util.Objects;

/**
 * A {@link ViewBinding} implementation for {@code item_sign_in_status.xml}.
 */
public final class ItemSignInStatusBinding implements ViewBinding {
  @NonNull
  private final com.lormevio.qygf.widgets.SignInStatusView rootView;

  /**
   * Same instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final com.lormevio.qygf.widgets.SignInStatusView signInStatusView;

  private ItemSignInStatusBinding(@NonNull com.lormevio.qygf.widgets.SignInStatusView rootView,
      @NonNull com.lormevio.qygf.widgets.SignInStatusView signInStatusView) {
    this.rootView = rootView;
    this.signInStatusView = signInStatusView;
  }

  @Override
  @NonNull
  public com.lormevio.qygf.widgets.SignInStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_in_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInStatusBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts, since casting null never throws.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other view class fails here with ClassCastException.
    com.lormevio.qygf.widgets.SignInStatusView signInStatusView = (com.lormevio.qygf.widgets.SignInStatusView) rootView;
    return new ItemSignInStatusBinding((com.lormevio.qygf.widgets.SignInStatusView) rootView,
        signInStatusView);
  }
}
