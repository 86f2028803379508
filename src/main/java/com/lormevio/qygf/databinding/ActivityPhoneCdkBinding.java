/*
 * Wraps the inflated activity_phone_cdk layout and holds direct references to its nineteen views:
 * the RelativeLayout root plus eighteen named children. Callers reach these views without repeated
 * lookups. Both inflate overloads build the tree from the layout resource and hand the root to
 * bind, which is the only path to the private constructor. bind looks the children up one by one
 * in a fixed order. It either returns a fully populated binding or throws, so a returned instance
 * never holds a null view, and each call creates a new instance.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneCdkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clPhonePool;

  @NonNull
  public final BLConstraintLayout clPhoneSelect;

  @NonNull
  public final BLConstraintLayout clTipRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etCdk;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FlexboxLayout flPhonePool;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPhoneSelect;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvVerify;

  /**
   * Private so that instances only come from bind, after every argument has been null-checked. The
   * parameter order must match the argument order of the constructor call at the end of bind.
   */
  private ActivityPhoneCdkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clPhonePool, @NonNull BLConstraintLayout clPhoneSelect,
      @NonNull BLConstraintLayout clTipRoot, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etCdk, @NonNull FrameLayout flContent,
      @NonNull FlexboxLayout flPhonePool, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPaste, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvNew, @NonNull TextView tvPhoneSelect, @NonNull TextView tvRenew,
      @NonNull TextView tvTipTitle, @NonNull TextView tvTitle, @NonNull BLTextView tvVerify) {
    this.rootView = rootView;
    this.clPhonePool = clPhonePool;
    this.clPhoneSelect = clPhoneSelect;
    this.clTipRoot = clTipRoot;
    this.clTitle = clTitle;
    this.etCdk = etCdk;
    this.flContent = flContent;
    this.flPhonePool = flPhonePool;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivPaste = ivPaste;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvPhoneSelect = tvPhoneSelect;
    this.tvRenew = tvRenew;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  /**
   * Returns the same root object that was given to bind. After the one-argument inflate this view
   * has no parent until the caller attaches it, for example through setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout_ attributes have
   * no parent to be applied against.
   */
  @NonNull
  public static ActivityPhoneCdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asked to attach, so the returned view is the layout
    // root rather than the parent. parent is still passed so the root gets layout parameters
    // generated for it.
    View root = inflater.inflate(R.layout.activity_phone_cdk, parent, false);
    // Attaching is done here by hand, and parent is dereferenced directly, so it must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the final cast throws ClassCastException. That cast only
   * runs after all eighteen lookups succeed.
   */
  @NonNull
  public static ActivityPhoneCdkBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was not found, and the error message below reads
    // it.
    int id;
    // Labeled block used as an early exit: the first null lookup breaks out to the throw and the
    // rest are skipped. Only the first missing view in this order is reported. For example, if
    // both tvMsg and tvTitle are absent, the message names tvMsg.
    missingId: {
      id = R.id.clPhonePool;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches, which the check turns into a break.
      LinearLayout clPhonePool = ViewBindings.findChildViewById(rootView, id);
      if (clPhonePool == null) {
        break missingId;
      }

      id = R.id.clPhoneSelect;
      BLConstraintLayout clPhoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneSelect == null) {
        break missingId;
      }

      id = R.id.clTipRoot;
      BLConstraintLayout clTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTipRoot == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.etCdk;
      EditText etCdk = ViewBindings.findChildViewById(rootView, id);
      if (etCdk == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flPhonePool;
      FlexboxLayout flPhonePool = ViewBindings.findChildViewById(rootView, id);
      if (flPhonePool == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPaste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvPhoneSelect;
      TextView tvPhoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSelect == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      BLTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new ActivityPhoneCdkBinding((RelativeLayout) rootView, clPhonePool, clPhoneSelect,
          clTipRoot, clTitle, etCdk, flContent, flPhonePool, ivArrow, ivIcon, ivPaste, tvMsg,
          tvName, tvNew, tvPhoneSelect, tvRenew, tvTipTitle, tvTitle, tvVerify);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
