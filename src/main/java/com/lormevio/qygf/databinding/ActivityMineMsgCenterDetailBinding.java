/*
 * Wraps the R.layout.activity_mine_msg_center_detail tree, whose root is a StateLayout that also
 * serves as the page field, plus two TextViews and a WebView. bind casts the root, then finds the
 * three children in order before it builds the binding. A missing child yields a
 * NullPointerException naming its resource.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.sjyaz.qygf.R;

public final class ActivityMineMsgCenterDetailBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Always the same object as rootView, because bind takes the root itself rather than searching
   * for it.
   */
  @NonNull
  public final StateLayout page;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webView;

  private ActivityMineMsgCenterDetailBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout page, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.page = page;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMsgCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMsgCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_msg_center_detail, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMsgCenterDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If tvName exists but tvTime does not, the break leaves id at R.id.tvTime for the message.
    missingId: {
      // Cast before any lookup, so a root that is not a StateLayout fails with ClassCastException
      // even when children are also missing.
      StateLayout page = (StateLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMineMsgCenterDetailBinding((StateLayout) rootView, page, tvName, tvTime,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
