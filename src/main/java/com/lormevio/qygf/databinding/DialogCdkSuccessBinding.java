/*
 * Binds the dialog_cdk_success layout: a BLLinearLayout root with two BLTextViews. inflate creates
 * the tree and passes its root to bind, which looks up tvNegative and then tvPositive and throws
 * on the first one missing. The only instance creation is in bind, after both lookups succeed.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogCdkSuccessBinding implements ViewBinding {
   private final BLLinearLayout rootView;
   public final BLTextView tvNegative;
   public final BLTextView tvPositive;

   private DialogCdkSuccessBinding(BLLinearLayout rootView, BLTextView tvNegative, BLTextView tvPositive) {
      this.rootView = rootView;
      this.tvNegative = tvNegative;
      this.tvPositive = tvPositive;
   }

   @Override
   public BLLinearLayout getRoot() {
      return this.rootView;
   }

   public static DialogCdkSuccessBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * attachToRoot stays false, so the inflated root is returned whether or not it is later added
    * to parent; parent must be non-null when attachToParent is true.
    */
   public static DialogCdkSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_cdk_success, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * If tvNegative is missing, tvPositive is never looked up and the exception names tvNegative.
    */
   public static DialogCdkSuccessBinding bind(View rootView) {
      int id = R.id.tvNegative;
      BLTextView tvNegative = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvNegative);
      if (tvNegative != null) {
         id = R.id.tvPositive;
         BLTextView tvPositive = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvPositive);
         if (tvPositive != null) {
            return new DialogCdkSuccessBinding((BLLinearLayout)rootView, tvNegative, tvPositive);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      // Thrown instead of returning null, so a binding never holds a null view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
