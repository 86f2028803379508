/*
 * Binds the dialog_app_update_process layout: a BLLinearLayout root holding a ProgressBar and two
 * TextViews. inflate builds the tree and passes its root to bind, which looks up progressBar,
 * tvProgress and tvTitle in that order and throws naming the first that is missing.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class DialogAppUpdateProcessBinding implements ViewBinding {
   private final BLLinearLayout rootView;
   /**
    * Exposed directly; this class sets no progress, range or text, so all updates are left to
    * whoever holds the binding.
    */
   public final ProgressBar progressBar;
   public final TextView tvProgress;
   public final TextView tvTitle;

   private DialogAppUpdateProcessBinding(BLLinearLayout rootView, ProgressBar progressBar, TextView tvProgress, TextView tvTitle) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.tvProgress = tvProgress;
      this.tvTitle = tvTitle;
   }

   @Override
   public BLLinearLayout getRoot() {
      return this.rootView;
   }

   public static DialogAppUpdateProcessBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * attachToRoot is false, so the inflated root is returned; when attachToParent is true, a
    * non-null parent then receives it through addView.
    */
   public static DialogAppUpdateProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_app_update_process, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Three nested checks: if progressBar and tvProgress resolve but tvTitle does not, id holds
    * R.id.tvTitle when the exception is built.
    */
   public static DialogAppUpdateProcessBinding bind(View rootView) {
      int id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar != null) {
         id = R.id.tvProgress;
         TextView tvProgress = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvProgress);
         if (tvProgress != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
               // The root is cast to BLLinearLayout only after all three lookups pass.
               return new DialogAppUpdateProcessBinding((BLLinearLayout)rootView, progressBar, tvProgress, tvTitle);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
