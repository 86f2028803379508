/*
 * Binds the item_check_menu_pop layout, a FrameLayout root around one BLTextView, to a typed
 * field. The inflate overloads inflate the layout and pass its root to bind. bind finds the text
 * view by id and throws a NullPointerException naming the resource if it is missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemCheckMenuPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvText;

  private ItemCheckMenuPopBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a requested attach is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_check_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckMenuPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvText;
      // The generic lookup result is cast to BLTextView at assignment, so a view of another class
      // under this id throws ClassCastException.
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemCheckMenuPopBinding((FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
