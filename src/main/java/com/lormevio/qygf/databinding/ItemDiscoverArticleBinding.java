/*
 * Gives typed access to the item_discover_article layout: a ConstraintLayout root with a
 * RoundedImageView, a BLTextView and three TextViews. The inflate overloads create the layout and
 * pass its root to bind, which also accepts a root inflated elsewhere. bind resolves the five
 * children in a fixed order and stops at the first one absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ItemDiscoverArticleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView ivImage;

  public final TextView tvPv;

  public final BLTextView tvTag;

  public final TextView tvTime;

  public final TextView tvTitle;

  private ItemDiscoverArticleBinding(ConstraintLayout rootView,
      RoundedImageView ivImage, TextView tvPv, BLTextView tvTag,
      TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPv = tvPv;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDiscoverArticleBinding inflate(LayoutInflater inflater) {
    // No parent: the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ItemDiscoverArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_discover_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscoverArticleBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvPv;
      TextView tvPv = ViewBindings.findChildViewById(rootView, id);
      if (tvPv == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // A view with this ID that is not a BLTextView fails the typed assignment with
      // ClassCastException instead of being reported missing.
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDiscoverArticleBinding((ConstraintLayout) rootView, ivImage, tvPv, tvTag,
          tvTime, tvTitle);
    }
    // Example: if ivImage, tvPv and tvTag resolve but tvTime does not, id holds R.id.tvTime and
    // tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
