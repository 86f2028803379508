/*
 * Exposes the item_phone_change_model layout as typed fields: a container and three text views
 * under a BLLinearLayout root. bind looks each child up by id and fails fast with the id of the
 * first absent view. The inflate overloads create the tree and delegate to bind, so a returned
 * binding always has all four children.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class ItemPhoneChangeModelBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ConstraintLayout llChangeData;

  @NonNull
  public final TextView tvChangeData;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances are built only by bind, which has already checked each argument for null.
   */
  private ItemPhoneChangeModelBinding(@NonNull BLLinearLayout rootView,
      @NonNull ConstraintLayout llChangeData, @NonNull TextView tvChangeData,
      @NonNull TextView tvNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llChangeData = llChangeData;
    this.tvChangeData = tvChangeData;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneChangeModelBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // The field is typed ConstraintLayout. findChildViewById is generic, so a view of another
      // type under this id fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      id = R.id.llChangeData;
      ConstraintLayout llChangeData = ViewBindings.findChildViewById(rootView, id);
      if (llChangeData == null) {
        break missingId;
      }

      id = R.id.tvChangeData;
      TextView tvChangeData = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeData == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a BLLinearLayout passes all lookups and
      // then throws ClassCastException here.
      return new ItemPhoneChangeModelBinding((BLLinearLayout) rootView, llChangeData, tvChangeData,
          tvNew, tvTitle);
    }
    // Reached only by a break, so the message names exactly one view, the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneChangeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneChangeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root; the parent is
    // used only for its layout parameters.
    View root = inflater.inflate(R.layout.item_phone_change_model, parent, false);
    if (attachToParent) {
      // Adds the view by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
