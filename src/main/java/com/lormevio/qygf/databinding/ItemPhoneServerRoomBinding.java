/*
 * Binds the item_phone_server_room layout, a ConstraintLayout root holding one TextView tvName.
 * The inflate overloads build the tree and pass its root to bind. Bind checks that tvName exists
 * and then pairs it with the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemPhoneServerRoomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvName;

  private ItemPhoneServerRoomBinding(ConstraintLayout rootView,
      TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPhoneServerRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhoneServerRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_server_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhoneServerRoomBinding bind(View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after tvName is found, so a wrong root type
      // throws ClassCastException here.
      return new ItemPhoneServerRoomBinding((ConstraintLayout) rootView, tvName);
    }
    // This is reached only when tvName is missing, so id is R.id.tvName and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
