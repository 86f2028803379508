/*
 * Binds the dialog_cdk_loading layout: a ConstraintLayout root holding a ProgressBar and a
 * TextView. inflate passes its root to bind. bind takes clLoading from the root itself, then looks
 * up ivLoading and tvLoading, throwing and naming the first one absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class DialogCdkLoadingBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ConstraintLayout clLoading;
   /**
    * The field type is ProgressBar, matching the cast in bind, so the layout widget for this id
    * must be a ProgressBar or a subclass of it.
    */
   public final ProgressBar ivLoading;
   public final TextView tvLoading;

   private DialogCdkLoadingBinding(ConstraintLayout rootView, ConstraintLayout clLoading, ProgressBar ivLoading, TextView tvLoading) {
      this.rootView = rootView;
      this.clLoading = clLoading;
      this.ivLoading = ivLoading;
      this.tvLoading = tvLoading;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static DialogCdkLoadingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DialogCdkLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_cdk_loading, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static DialogCdkLoadingBinding bind(View rootView) {
      int id = R.id.ivLoading;
      // clLoading is the root cast to ConstraintLayout, so it is not id-checked; id starts at
      // ivLoading because that is the first view actually looked up.
      ConstraintLayout clLoading = (ConstraintLayout)rootView;
      ProgressBar ivLoading = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.ivLoading);
      if (ivLoading != null) {
         id = R.id.tvLoading;
         TextView tvLoading = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvLoading);
         if (tvLoading != null) {
            return new DialogCdkLoadingBinding((ConstraintLayout)rootView, clLoading, ivLoading, tvLoading);
         }
      }

      // On failure, id names ivLoading or tvLoading, whichever lookup first returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
