/*
 * Binds the dialog_account_delete layout, whose root is a BLLinearLayout, exposing its negative
 * and positive BLTextViews. inflate builds the tree and passes it to bind, which looks up
 * tvNegative and then tvPositive and throws naming the first one absent.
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

public final class DialogAccountDeleteBinding implements ViewBinding {
   private final BLLinearLayout rootView;
   public final BLTextView tvNegative;
   public final BLTextView tvPositive;

   /**
    * Private; only bind constructs it, after both lookups succeeded.
    */
   private DialogAccountDeleteBinding(BLLinearLayout rootView, BLTextView tvNegative, BLTextView tvPositive) {
      this.rootView = rootView;
      this.tvNegative = tvNegative;
      this.tvPositive = tvPositive;
   }

   @Override
   public BLLinearLayout getRoot() {
      return this.rootView;
   }

   public static DialogAccountDeleteBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * attachToRoot is always false, so the inflated root comes back rather than parent; it is added
    * to parent only when attachToParent is true, and parent must then be non-null.
    */
   public static DialogAccountDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_account_delete, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * id follows the lookup in progress: if tvNegative is found but tvPositive is not, the
    * exception names tvPositive.
    */
   public static DialogAccountDeleteBinding bind(View rootView) {
      int id = R.id.tvNegative;
      BLTextView tvNegative = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvNegative);
      if (tvNegative != null) {
         id = R.id.tvPositive;
         BLTextView tvPositive = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvPositive);
         if (tvPositive != null) {
            // Casts the root to BLLinearLayout; a root of a different class raises
            // ClassCastException here.
            return new DialogAccountDeleteBinding((BLLinearLayout)rootView, tvNegative, tvPositive);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
