/*
 * Binds the item_phone_play_menu_popup_option layout, whose BLFrameLayout root holds a single
 * BLTextView tvText. The inflate overloads create the tree and pass its root to bind. Bind
 * confirms that the text view exists and then wraps the root and the text view together.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemNorriNiaMenuPopupOptionBinding implements ViewBinding {
  private final BLFrameLayout rootView;

  public final BLTextView tvText;

  private ItemNorriNiaMenuPopupOptionBinding(BLFrameLayout rootView,
      BLTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  public BLFrameLayout getRoot() {
    return rootView;
  }

  public static ItemNorriNiaMenuPopupOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaMenuPopupOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params at this point; with attachToParent true the
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_play_menu_popup_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaMenuPopupOptionBinding bind(View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvText;
      BLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to BLFrameLayout happens only after tvText is found; a root of another type
      // throws ClassCastException.
      return new ItemNorriNiaMenuPopupOptionBinding((BLFrameLayout) rootView, tvText);
    }
    // This is reached only when tvText was not found, and id still holds R.id.tvText, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
