/*
 * Binds the dialog_bubble_dialog layout, whose LinearLayout root holds an ImageView and a
 * TextView. inflate passes the new root to bind. bind looks up iv_loading, takes loading from the
 * root itself, then looks up tv_title, throwing on the first missing id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class DialogBubbleDialogBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView ivLoading;
   /**
    * Same object as rootView; bind sets both from the single root.
    */
   public final LinearLayout loading;
   public final TextView tvTitle;

   private DialogBubbleDialogBinding(LinearLayout rootView, ImageView ivLoading, LinearLayout loading, TextView tvTitle) {
      this.rootView = rootView;
      this.ivLoading = ivLoading;
      this.loading = loading;
      this.tvTitle = tvTitle;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static DialogBubbleDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DialogBubbleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_bubble_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static DialogBubbleDialogBinding bind(View rootView) {
      // The ids here use underscores (iv_loading, tv_title) while the fields are camelCase, so
      // renaming an id in the layout means updating the R.id reference in this method.
      int id = R.id.iv_loading;
      ImageView ivLoading = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_loading);
      if (ivLoading != null) {
         id = R.id.tv_title;
         // The root is cast, not looked up, so loading has no missing-id check; a root that is not
         // a LinearLayout fails here with ClassCastException, after iv_loading was already found.
         LinearLayout loading = (LinearLayout)rootView;
         TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_title);
         if (tvTitle != null) {
            return new DialogBubbleDialogBinding((LinearLayout)rootView, ivLoading, loading, tvTitle);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
