/*
 * Wraps the item_dialog_list_title layout, whose root is itself the TextView exposed as tvTitle.
 * No child lookup takes place, so bind only checks for null and casts.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemDialogListTitleBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvTitle;

  private ItemDialogListTitleBinding(TextView rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemDialogListTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDialogListTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogListTitleBinding bind(View rootView) {
    // With no child search there is no missing-ID path, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvTitle are the same object; a root that is not a TextView throws
    // ClassCastException.
    return new ItemDialogListTitleBinding((TextView) rootView, (TextView) rootView);
  }
}
