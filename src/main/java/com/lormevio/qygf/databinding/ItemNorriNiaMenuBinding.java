/*
 * Binds the item_phone_play_menu layout, a LinearLayout root holding the ImageView ivIcon and the
 * TextView tvText. The inflate overloads build the view tree and pass the root to bind. Bind
 * checks that both children exist before it builds the holder. Every entry point therefore gives
 * either a complete set of views or an exception.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ItemNorriNiaMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvText;

  private ItemNorriNiaMenuBinding(LinearLayout rootView, ImageView ivIcon,
      TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNorriNiaMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, and
    // attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_play_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaMenuBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // If ivIcon is missing, tvText is never looked up, and the message names ivIcon even when both
    // are absent.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a layout with another
      // root type fails here with ClassCastException.
      return new ItemNorriNiaMenuBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
