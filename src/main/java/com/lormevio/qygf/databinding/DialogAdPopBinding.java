/*
 * Binds the dialog_ad_pop layout: a ConstraintLayout root holding a RoundedImageView and an
 * ImageView. inflate passes the new root to bind. bind takes clRoot from the root itself, looks up
 * ivAd and then ivClose, and throws on the first one absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sjyaz.qygf.R;

public final class DialogAdPopBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * Same object as rootView, since bind fills both from the one root; getRoot() and clRoot are
    * interchangeable.
    */
   public final ConstraintLayout clRoot;
   public final RoundedImageView ivAd;
   public final ImageView ivClose;

   private DialogAdPopBinding(ConstraintLayout rootView, ConstraintLayout clRoot, RoundedImageView ivAd, ImageView ivClose) {
      this.rootView = rootView;
      this.clRoot = clRoot;
      this.ivAd = ivAd;
      this.ivClose = ivClose;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static DialogAdPopBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DialogAdPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_ad_pop, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static DialogAdPopBinding bind(View rootView) {
      int id = R.id.ivAd;
      // The root is cast rather than looked up by id, so no missing-view check applies to clRoot
      // and id starts at ivAd; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout)rootView;
      RoundedImageView ivAd = (RoundedImageView)ViewBindings.findChildViewById(rootView, R.id.ivAd);
      if (ivAd != null) {
         id = R.id.ivClose;
         ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivClose);
         if (ivClose != null) {
            return new DialogAdPopBinding((ConstraintLayout)rootView, clRoot, ivAd, ivClose);
         }
      }

      // On a null lookup, id names whichever of ivAd or ivClose failed first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
