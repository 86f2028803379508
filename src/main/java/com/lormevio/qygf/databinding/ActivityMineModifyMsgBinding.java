/*
 * Wraps the R.layout.activity_mine_modify_msg tree, rooted in a LinearLayout, and exposes its
 * eight required children as final fields. Either inflate builds the tree and passes it to bind,
 * or a caller hands bind a tree it already has. bind finds every child before it constructs the
 * binding, so a returned binding has no null field. A missing child raises a NullPointerException
 * naming that resource, and a root of another type raises a ClassCastException.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityMineModifyMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBrithKey;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexKey;

  @NonNull
  public final BLTextView tvSubmit;

  private ActivityMineModifyMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivAvatar, @NonNull TextView tvBirth, @NonNull TextView tvBrithKey,
      @NonNull TextView tvKey, @NonNull TextView tvSex, @NonNull TextView tvSexKey,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.tvBirth = tvBirth;
    this.tvBrithKey = tvBrithKey;
    this.tvKey = tvKey;
    this.tvSex = tvSex;
    this.tvSexKey = tvSexKey;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineModifyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so there is no container to turn the root's layout_
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineModifyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent; the parent is passed only so the root's layout params can be built.
    View root = inflater.inflate(R.layout.activity_mine_modify_msg, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineModifyMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id holds the last ID tried, so a break leaves it at the first missing child; e.g. with
    // etName present but ivAvatar absent, id stays R.id.ivAvatar.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvBrithKey;
      TextView tvBrithKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBrithKey == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSexKey;
      TextView tvSexKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSexKey == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityMineModifyMsgBinding((LinearLayout) rootView, etName, ivAvatar, tvBirth,
          tvBrithKey, tvKey, tvSex, tvSexKey, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
