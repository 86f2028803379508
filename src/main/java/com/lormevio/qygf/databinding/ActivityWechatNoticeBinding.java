/*
 * Holds typed references to the views of the activity_wechat_notice layout, so callers can reach
 * its bind cards, status labels, step texts and title bar without repeated lookups. The two
 * inflate methods build the view tree from the layout and pass its root to bind. bind looks up
 * fifteen child views by id in a fixed order and throws on the first one absent. Only bind calls
 * the private constructor, and only after every lookup returned non-null, so an instance always
 * holds non-null views.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityWechatNoticeBinding implements ViewBinding {
   /**
    * Root of the inflated layout, exposed only through getRoot; bind casts the passed view to
    * ConstraintLayout, so a layout with another root class fails with ClassCastException.
    */
   private final ConstraintLayout rootView;
   /**
    * Each public view field matches one id checked in bind and the cast used there, so a layout
    * widget for that id that is not of the field's type fails during bind with ClassCastException.
    */
   public final BLConstraintLayout clWxBind;
   public final BLConstraintLayout clWxOfficialBind;
   public final ImageView ivBack;
   public final ImageView ivWechatOfficial;
   public final LinearLayout llStep;
   public final ConstraintLayout titleView;
   public final BLTextView tvBindWx;
   public final BLTextView tvBindWxOfficial;
   public final BLTextView tvBindWxOfficialStatus;
   public final BLTextView tvBindWxStatus;
   public final TextView tvStep2Tip;
   public final TextView tvStep2Title;
   public final TextView tvStepTitle;
   public final TextView tvTitle;
   /**
    * Kept as a plain View because bind does no cast for it; any view type with this id satisfies
    * the check.
    */
   public final View vTopBarrier;

   /**
    * Private so that instances come only from bind after every lookup succeeded; it just stores
    * the references and checks nothing itself.
    */
   private ActivityWechatNoticeBinding(ConstraintLayout rootView, BLConstraintLayout clWxBind, BLConstraintLayout clWxOfficialBind, ImageView ivBack, ImageView ivWechatOfficial, LinearLayout llStep, ConstraintLayout titleView, BLTextView tvBindWx, BLTextView tvBindWxOfficial, BLTextView tvBindWxOfficialStatus, BLTextView tvBindWxStatus, TextView tvStep2Tip, TextView tvStep2Title, TextView tvStepTitle, TextView tvTitle, View vTopBarrier) {
      this.rootView = rootView;
      this.clWxBind = clWxBind;
      this.clWxOfficialBind = clWxOfficialBind;
      this.ivBack = ivBack;
      this.ivWechatOfficial = ivWechatOfficial;
      this.llStep = llStep;
      this.titleView = titleView;
      this.tvBindWx = tvBindWx;
      this.tvBindWxOfficial = tvBindWxOfficial;
      this.tvBindWxOfficialStatus = tvBindWxOfficialStatus;
      this.tvBindWxStatus = tvBindWxStatus;
      this.tvStep2Tip = tvStep2Tip;
      this.tvStep2Title = tvStep2Title;
      this.tvStepTitle = tvStepTitle;
      this.tvTitle = tvTitle;
      this.vTopBarrier = vTopBarrier;
   }

   /**
    * Returns the same object that was passed to bind, typed as ConstraintLayout.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the root gets no layout params from a container and is not
    * attached anywhere.
    */
   public static ActivityWechatNoticeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Always passes attachToRoot false, so LayoutInflater returns the layout's own root rather than
    * parent while still using parent to build its layout params; attaching is done by addView only
    * when asked, and parent must then be non-null.
    */
   public static ActivityWechatNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_wechat_notice, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any attach, so a missing id throws even though the root has already been
      // added to parent.
      return bind(root);
   }

   /**
    * Each lookup is nested inside the previous success, and id is updated just before each lookup
    * so that at the first null it names the missing view. Example: if clWxBind and
    * clWxOfficialBind are found but ivBack is not, id holds R.id.ivBack when control falls through
    * to the throw.
    */
   public static ActivityWechatNoticeBinding bind(View rootView) {
      int id = R.id.clWxBind;
      BLConstraintLayout clWxBind = (BLConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.clWxBind);
      if (clWxBind != null) {
         id = R.id.clWxOfficialBind;
         BLConstraintLayout clWxOfficialBind = (BLConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.clWxOfficialBind);
         if (clWxOfficialBind != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack != null) {
               id = R.id.ivWechatOfficial;
               ImageView ivWechatOfficial = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivWechatOfficial);
               if (ivWechatOfficial != null) {
                  id = R.id.llStep;
                  LinearLayout llStep = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llStep);
                  if (llStep != null) {
                     id = R.id.titleView;
                     ConstraintLayout titleView = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.titleView);
                     if (titleView != null) {
                        id = R.id.tvBindWx;
                        BLTextView tvBindWx = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvBindWx);
                        if (tvBindWx != null) {
                           id = R.id.tvBindWxOfficial;
                           BLTextView tvBindWxOfficial = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvBindWxOfficial);
                           if (tvBindWxOfficial != null) {
                              id = R.id.tvBindWxOfficialStatus;
                              BLTextView tvBindWxOfficialStatus = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvBindWxOfficialStatus);
                              if (tvBindWxOfficialStatus != null) {
                                 id = R.id.tvBindWxStatus;
                                 BLTextView tvBindWxStatus = (BLTextView)ViewBindings.findChildViewById(rootView, R.id.tvBindWxStatus);
                                 if (tvBindWxStatus != null) {
                                    id = R.id.tvStep2Tip;
                                    TextView tvStep2Tip = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvStep2Tip);
                                    if (tvStep2Tip != null) {
                                       id = R.id.tvStep2Title;
                                       TextView tvStep2Title = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvStep2Title);
                                       if (tvStep2Title != null) {
                                          id = R.id.tvStepTitle;
                                          TextView tvStepTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvStepTitle);
                                          if (tvStepTitle != null) {
                                             id = R.id.tvTitle;
                                             TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                             if (tvTitle != null) {
                                                id = R.id.vTopBarrier;
                                                View vTopBarrier = ViewBindings.findChildViewById(rootView, R.id.vTopBarrier);
                                                if (vTopBarrier != null) {
                                                   // Reached only when all fifteen lookups returned
                                                   // non-null; the cast of the root to ConstraintLayout
                                                   // happens here, after the lookups.
                                                   return new ActivityWechatNoticeBinding((ConstraintLayout)rootView, clWxBind, clWxOfficialBind, ivBack, ivWechatOfficial, llStep, titleView, tvBindWx, tvBindWxOfficial, tvBindWxOfficialStatus, tvBindWxStatus, tvStep2Tip, tvStep2Title, tvStepTitle, tvTitle, vTopBarrier);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the recorded id into its
      // full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Signals the missing view with NullPointerException rather than returning null, so callers
      // never receive a partly bound object.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
