/*
 * Gives typed access to the item_phone_display_model layout: a BLConstraintLayout, a BLImageView,
 * an ImageView and a TextView under a LinearLayout root. bind looks the four children up by id in
 * a fixed order and throws naming the first one absent. Both inflate overloads create the views
 * and then delegate to bind, so the fields of a returned binding are never null.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.sjyaz.qygf.R;

public final class ItemPhoneDisplayModelBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field aliases the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clIcon;

  @NonNull
  public final BLImageView ivChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private ItemPhoneDisplayModelBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clIcon, @NonNull BLImageView ivChecked,
      @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneDisplayModelBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a failed lookup reports the missing view.
    int id;
    missingId: {
      // When the root is not a ViewGroup, findChildViewById returns null, so such a root is
      // reported as missing clIcon.
      id = R.id.clIcon;
      BLConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      // Typed BLImageView, while ivIcon below is a plain ImageView. A view of another class under
      // this id throws ClassCastException at this assignment.
      BLImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast comes last, so a ViewGroup root that is not a LinearLayout throws
      // ClassCastException only after every lookup succeeds.
      return new ItemPhoneDisplayModelBinding((LinearLayout) rootView, clIcon, ivChecked, ivIcon,
          tvText);
    }
    // Only a break reaches here, so id is the first missing view, for example R.id.ivChecked when
    // clIcon exists and ivChecked does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhoneDisplayModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneDisplayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_phone_display_model, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
