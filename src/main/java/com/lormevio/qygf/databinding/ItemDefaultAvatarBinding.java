/*
 * Gives typed access to the item_default_avatar layout, a LinearLayout root holding one ImageView.
 * The inflate overloads create the layout and pass its root to bind, which also accepts a root
 * inflated elsewhere.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemDefaultAvatarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  private ItemDefaultAvatarBinding(LinearLayout rootView, ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDefaultAvatarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDefaultAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards by addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_default_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDefaultAvatarBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemDefaultAvatarBinding((LinearLayout) rootView, ivIcon);
    }
    // If ivIcon is absent, id still equals R.id.ivIcon, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
