/*
 * Resolves the phone login layout, a LinearLayout root, into ten required children: an EditText, a
 * CheckBox, three TextViews, two ImageViews, a plain View and two containers. inflate produces the
 * view tree without attaching it, optionally adds it to a parent, then hands it to bind. bind
 * resolves each child by ID in a fixed order. It either returns a fully populated holder or throws
 * a NullPointerException naming the first missing ID, so no field is ever null.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class FragmentLoginPhoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clOtherLoginModelTitle;

  public final CheckBox cpAgree;

  public final EditText etPhone;

  public final LinearLayout llOtherLoginModelRoot;

  public final TextView tvGetCode;

  /**
   * Typed ImageView, as is tvWeChat. bind's cast throws ClassCastException if the view carrying
   * this ID is of another type.
   */
  public final ImageView tvOneKey;

  public final TextView tvPhonePrefix;

  public final TextView tvPrivacy;

  public final ImageView tvWeChat;

  /**
   * Plain View with no cast in bind, so a view of any type with this ID is accepted.
   */
  public final View vDivider;

  private FragmentLoginPhoneBinding(LinearLayout rootView,
      ConstraintLayout clOtherLoginModelTitle, CheckBox cpAgree,
      EditText etPhone, LinearLayout llOtherLoginModelRoot,
      TextView tvGetCode, ImageView tvOneKey, TextView tvPhonePrefix,
      TextView tvPrivacy, ImageView tvWeChat, View vDivider) {
    this.rootView = rootView;
    this.clOtherLoginModelTitle = clOtherLoginModelTitle;
    this.cpAgree = cpAgree;
    this.etPhone = etPhone;
    this.llOtherLoginModelRoot = llOtherLoginModelRoot;
    this.tvGetCode = tvGetCode;
    this.tvOneKey = tvOneKey;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.tvWeChat = tvWeChat;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the addView below does the attaching.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginPhoneBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, on break, it names the view that failed. With
    // etPhone missing, clOtherLoginModelTitle and cpAgree are found first, the block exits at
    // etPhone, and the message names etPhone.
    missingId: {
      id = R.id.clOtherLoginModelTitle;
      ConstraintLayout clOtherLoginModelTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOtherLoginModelTitle == null) {
        break missingId;
      }

      id = R.id.cpAgree;
      CheckBox cpAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cpAgree == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llOtherLoginModelRoot;
      LinearLayout llOtherLoginModelRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherLoginModelRoot == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvOneKey;
      ImageView tvOneKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      ImageView tvWeChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // LinearLayout.
      return new FragmentLoginPhoneBinding((LinearLayout) rootView, clOtherLoginModelTitle, cpAgree,
          etPhone, llOtherLoginModelRoot, tvGetCode, tvOneKey, tvPhonePrefix, tvPrivacy, tvWeChat,
          vDivider);
    }
    // getResourceName gives a package:type/entry string, so the message shows a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
