/*
 * Binds the item_phone_pool layout, whose root is a single TextView with no children to look up.
 * The inflate overloads create that view and pass it to bind. Bind only wraps it.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemPhonePoolBinding implements ViewBinding {
  private final TextView rootView;

  private ItemPhonePoolBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemPhonePoolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhonePoolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_phone_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhonePoolBinding bind(View rootView) {
    // With no child lookups, the only check is for a null root, reported by the parameter name. A
    // non-null root that is not a TextView throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPhonePoolBinding((TextView) rootView);
  }
}
