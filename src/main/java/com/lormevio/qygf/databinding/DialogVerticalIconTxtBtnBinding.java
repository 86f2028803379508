/*
 * Inflates the dialog_vertical_icon_txt_btn layout and binds seven of its child views under a
 * BLLinearLayout root: two LinearLayouts, an ImageView, two TextViews and two BLTextViews. The
 * static inflate overloads create the tree and pass it to bind. bind looks up the seven ids one
 * after another and builds the binding through the private constructor only when every lookup
 * returns a view. Fields are public and final, so callers read them directly and cannot replace
 * them.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogVerticalIconTxtBtnBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout clBtnRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLittleTip;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  /**
   * Only reachable from bind, which guarantees that every argument is non-null.
   */
  private DialogVerticalIconTxtBtnBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout clBtnRoot, @NonNull ImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull TextView tvContent, @NonNull TextView tvLittleTip, @NonNull BLTextView tvNegative,
      @NonNull BLTextView tvPositive) {
    this.rootView = rootView;
    this.clBtnRoot = clBtnRoot;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvLittleTip = tvLittleTip;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerticalIconTxtBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerticalIconTxtBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params on the root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vertical_icon_txt_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerticalIconTxtBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so when several views are
      // absent only the earliest one, starting from clBtnRoot, is reported.
      id = R.id.clBtnRoot;
      LinearLayout clBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBtnRoot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLittleTip;
      TextView tvLittleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleTip == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      BLTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      return new DialogVerticalIconTxtBtnBinding((BLLinearLayout) rootView, clBtnRoot, ivIcon,
          llTitle, tvContent, tvLittleTip, tvNegative, tvPositive);
    }
    // Example: if only tvNegative is missing, the break leaves id equal to R.id.tvNegative and
    // tvPositive is never looked up; getResourceName then turns that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
