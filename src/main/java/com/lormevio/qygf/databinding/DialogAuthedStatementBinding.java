/*
 * Binds the dialog_authed_statement layout: a BLLinearLayout root with three TextViews and one
 * BLTextView. Callers obtain it through inflate, which passes the new root to bind. bind looks up
 * tvContent, tvNegative, tvPositive and tvPrivacyTitle in order and throws on the first one
 * absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogAuthedStatementBinding implements ViewBinding {
   private final BLLinearLayout rootView;
   public final TextView tvContent;
   /**
    * bind casts tvNegative to TextView but tvPositive to BLTextView, so the layout's widget for
    * tvPositive has to be a BLTextView or the cast fails.
    */
   public final TextView tvNegative;
   public final BLTextView tvPositive;
   public final TextView tvPrivacyTitle;

   private DialogAuthedStatementBinding(BLLinearLayout rootView, TextView tvContent, TextView tvNegative, BLTextView tvPositive, TextView tvPrivacyTitle) {
      this.rootView = rootView;
      this.tvContent = tvContent;
      this.tvNegative = tvNegative;
      this.tvPositive = tvPositive;
      this.tvPrivacyTitle = tvPrivacyTitle;
   }

   @Override
   public BLLinearLayout getRoot() {
      return this.rootView;
   }

   public static DialogAuthedStatementBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attachToRoot false to get the layout's root back, then attaches it with addView
    * only on request; parent must be non-null in that case.
    */
   public static DialogAuthedStatementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_authed_statement, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * id tracks the lookup in progress; a missing tvPrivacyTitle, the last one checked, is reported
    * only after the other three were found.
    */
   public static DialogAuthedStatementBinding bind(View rootView) {
      int id = R.id.tvContent;
      TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent != null) {
         id = R.id.tvNegative;
         TextView tvNegative = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvNegative);
         if (tvNegative != null) {
            id = R.id.tvPositive;
            BLTextView tvPositive = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvPositive);
            if (tvPositive != null) {
               id = R.id.tvPrivacyTitle;
               TextView tvPrivacyTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvPrivacyTitle);
               if (tvPrivacyTitle != null) {
                  // Built only when all four views exist; the cast of the root to BLLinearLayout
                  // happens here.
                  return new DialogAuthedStatementBinding((BLLinearLayout)rootView, tvContent, tvNegative, tvPositive, tvPrivacyTitle);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
