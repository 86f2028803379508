/*
 * Binds the activity_tools_mall_goods_detail layout, whose root is a StateLayout, to a banner, a
 * buy button, four text views and a BasicRichTextWebView. bind resolves the child views by id,
 * takes the root itself as the stateLayout field, and constructs the binding only if every lookup
 * succeeds. A missing view ends in a NullPointerException carrying its resource name, and getRoot
 * and stateLayout refer to the same object.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.BasicRichTextWebView;
import com.sjyaz.qygf.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityToolsMallGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Holds the root view, the same instance getRoot returns.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final BasicRichTextWebView webView;

  private ActivityToolsMallGoodsDetailBinding(@NonNull StateLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull StateLayout stateLayout,
      @NonNull BLTextView tvBuy, @NonNull TextView tvGoodsName, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull BasicRichTextWebView webView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.stateLayout = stateLayout;
    this.tvBuy = tvBuy;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.webView = webView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the StateLayout root instead of parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.activity_tools_mall_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsMallGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so with bannerView missing the NullPointerException
      // is thrown and the root's type is never checked.
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root view itself serves as the state layout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tvBuy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.webView;
      // If this id names a view of another type, the generic lookup result fails its implicit cast
      // to BasicRichTextWebView with ClassCastException.
      BasicRichTextWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this succeeds whenever the earlier stateLayout
      // cast did.
      return new ActivityToolsMallGoodsDetailBinding((StateLayout) rootView, bannerView,
          stateLayout, tvBuy, tvGoodsName, tvOriginPrice, tvPrice, tvTag, webView);
    }
    // Only a break reaches this point; if tvTag alone is absent, id equals R.id.tvTag because the
    // views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
