/*
 * Binds the dialog_app_update layout, a LinearLayout root holding three TextViews and two
 * BLTextViews. inflate creates the tree and hands its root to bind. bind looks up the five child
 * views in alphabetical order of their ids and throws on the first one missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogAppUpdateBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView tvContent;
   /**
    * bind casts each lookup to its field's declared type, BLTextView here and TextView for the
    * other three, so a layout widget not of that type fails with ClassCastException.
    */
   public final BLTextView tvNegative;
   public final TextView tvNewVersion;
   public final BLTextView tvPositive;
   public final TextView tvUpdateTipTitle;

   private DialogAppUpdateBinding(LinearLayout rootView, TextView tvContent, BLTextView tvNegative, TextView tvNewVersion, BLTextView tvPositive, TextView tvUpdateTipTitle) {
      this.rootView = rootView;
      this.tvContent = tvContent;
      this.tvNegative = tvNegative;
      this.tvNewVersion = tvNewVersion;
      this.tvPositive = tvPositive;
      this.tvUpdateTipTitle = tvUpdateTipTitle;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Same as the three-argument form with a null parent and no attach.
    */
   public static DialogAppUpdateBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Passes false to LayoutInflater so the returned view is the layout's root; attaching, when
    * requested, is done afterwards with addView on a parent that must be non-null.
    */
   public static DialogAppUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Each id assignment comes before its lookup, so the value left in id at a failure is the first
    * missing view. With tvContent, tvNegative and tvNewVersion found and tvPositive absent, the
    * exception names tvPositive and tvUpdateTipTitle is never looked up.
    */
   public static DialogAppUpdateBinding bind(View rootView) {
      int id = R.id.tvContent;
      TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent != null) {
         id = R.id.tvNegative;
         BLTextView tvNegative = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvNegative);
         if (tvNegative != null) {
            id = R.id.tvNewVersion;
            TextView tvNewVersion = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvNewVersion);
            if (tvNewVersion != null) {
               id = R.id.tvPositive;
               BLTextView tvPositive = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvPositive);
               if (tvPositive != null) {
                  id = R.id.tvUpdateTipTitle;
                  TextView tvUpdateTipTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvUpdateTipTitle);
                  if (tvUpdateTipTitle != null) {
                     return new DialogAppUpdateBinding((LinearLayout)rootView, tvContent, tvNegative, tvNewVersion, tvPositive, tvUpdateTipTitle);
                  }
               }
            }
         }
      }

      // Only reached on a failed lookup; the success path returns from inside the nested checks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
