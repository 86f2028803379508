/*
 * Binds the item_phone_play_pro_group layout, a ConstraintLayout root holding one BLTextView
 * tvName. The inflate overloads build the tree and pass its root to bind. Bind checks that tvName
 * exists and then pairs it with the root.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemNorriNiaProGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BLTextView tvName;

  private ItemNorriNiaProGroupBinding(ConstraintLayout rootView,
      BLTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNorriNiaProGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaProGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_play_pro_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaProGroupBinding bind(View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvName;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after tvName is found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ItemNorriNiaProGroupBinding((ConstraintLayout) rootView, tvName);
    }
    // This is reached only when tvName was not found, so id is R.id.tvName and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
