/*
 * Holds typed references to the views of the activity_dicvoer_article_detail layout, whose root is
 * a StateLayout. inflate builds the tree and passes it to bind. bind looks up five children by id
 * and throws a NullPointerException naming the first one not found. The stateLayout field is not
 * looked up at all; it is the root itself, so it and getRoot() return the same object.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lormevio.qygf.widgets.BasicRichTextWebView;
import com.sjyaz.qygf.R;

public final class ActivityDicvoerArticleDetailBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView ivTopBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Always the same instance as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BasicRichTextWebView webView;

  private ActivityDicvoerArticleDetailBinding(@NonNull StateLayout rootView,
      @NonNull ImageView ivTopBtn, @NonNull NestedScrollView nestedScrollView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull BasicRichTextWebView webView) {
    this.rootView = rootView;
    this.ivTopBtn = ivTopBtn;
    this.nestedScrollView = nestedScrollView;
    this.stateLayout = stateLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDicvoerArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDicvoerArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dicvoer_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDicvoerArticleDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Checked in declaration order, skipping stateLayout; if nestedScrollView and webView are both
    // absent, the error names nestedScrollView.
    missingId: {
      id = R.id.ivTopBtn;
      ImageView ivTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself serves as stateLayout, so there is no lookup or null check for it; a root
      // of any other type throws ClassCastException here, before tvTime, tvTitle and webView are
      // checked.
      StateLayout stateLayout = (StateLayout) rootView;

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

      id = R.id.webView;
      // The found view is cast to BasicRichTextWebView at this assignment, so the id must belong
      // to that widget class.
      BasicRichTextWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and stateLayout are passed as the same object.
      return new ActivityDicvoerArticleDetailBinding((StateLayout) rootView, ivTopBtn,
          nestedScrollView, stateLayout, tvTime, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
