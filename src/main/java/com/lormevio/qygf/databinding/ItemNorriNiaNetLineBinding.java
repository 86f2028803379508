/*
 * Binds the item_phone_play_net_line layout, a ConstraintLayout root holding the TextView
 * tvLineName and the BLTextView tvSwitch. The inflate overloads build the tree and route its root
 * through bind. Bind checks tvLineName first, then tvSwitch, and returns a holder only when both
 * are present.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemNorriNiaNetLineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvLineName;

  public final BLTextView tvSwitch;

  private ItemNorriNiaNetLineBinding(ConstraintLayout rootView,
      TextView tvLineName, BLTextView tvSwitch) {
    this.rootView = rootView;
    this.tvLineName = tvLineName;
    this.tvSwitch = tvSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNorriNiaNetLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNorriNiaNetLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout params without attaching the view; attaching follows
    // only on request. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_phone_play_net_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNorriNiaNetLineBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if tvLineName is present and tvSwitch is missing, id has moved on to R.id.tvSwitch
    // when the break happens, so tvSwitch is the name in the message.
    missingId: {
      id = R.id.tvLineName;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      BLTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a layout with a different root type throws
      // ClassCastException only after both lookups pass.
      return new ItemNorriNiaNetLineBinding((ConstraintLayout) rootView, tvLineName, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
