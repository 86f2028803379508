/*
 * Binds the activity_phone_cache_clear layout, giving typed access to a CheckBox, a bottom
 * ConstraintLayout, a RecyclerView, a StateLayout, a BLTextView and a TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the six children in
 * order and either returns a fully filled holder or throws naming the first missing ID.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneCacheClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private ActivityPhoneCacheClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAll, @NonNull ConstraintLayout clBottomRoot,
      @NonNull RecyclerView rvGroups, @NonNull StateLayout state, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clBottomRoot = clBottomRoot;
    this.rvGroups = rvGroups;
    this.state = state;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCacheClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCacheClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_phone_cache_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCacheClearBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report the right view: a tree
    // lacking only state lets cbAll, clBottomRoot and rvGroups succeed, then leaves id at
    // R.id.state for the exception.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.clBottomRoot;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityPhoneCacheClearBinding((ConstraintLayout) rootView, cbAll, clBottomRoot,
          rvGroups, state, tvConfirm, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
