/*
 * Binds the item_game_search_list_title layout, whose whole content is one TextView. The root
 * itself serves as tvTitle, so bind does no child lookup, and getRoot() and tvTitle return the
 * same object.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

public final class ItemGameSearchListTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemGameSearchListTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSearchListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSearchListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_search_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSearchListTitleBinding bind(@NonNull View rootView) {
    // With no lookup to fail first, this check turns a null root into an immediate
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a TextView; that is the only
    // condition bind places on the view.
    TextView tvTitle = (TextView) rootView;

    return new ItemGameSearchListTitleBinding((TextView) rootView, tvTitle);
  }
}
