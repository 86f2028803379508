/*
 * Wraps the item_share layout, whose BLConstraintLayout root is exposed twice (as the private root
 * and as clRoot), along with an ImageView and a TextView found beneath it. inflate builds the tree
 * and passes it to bind, which checks the two children in order and throws on the first one
 * missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code item_share.xml}.
 */
public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final com.noober.background.view.BLConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final com.noober.background.view.BLConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemShareBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView,
      @NonNull com.noober.background.view.BLConstraintLayout clRoot, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public com.noober.background.view.BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The root joins parent only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of another type fails with
      // ClassCastException even when both children exist.
      com.noober.background.view.BLConstraintLayout clRoot = (com.noober.background.view.BLConstraintLayout) rootView;
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShareBinding((com.noober.background.view.BLConstraintLayout) rootView, clRoot,
          ivIcon, tvName);
    }
    // id holds the last id tried, so for a root lacking both ivIcon and tvName the message names
    // ivIcon only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
