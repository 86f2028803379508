/*
 * Inflates the fragment_bottom_date layout and binds its DatePicker and two TextViews under a
 * BLLinearLayout root. inflate builds the tree and hands it to bind, which finds the three ids in
 * order and only then runs the private constructor. So each returned binding holds all three
 * views.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.lormevio.qygf.widgets.datepicker.date.DatePicker;
import com.sjyaz.qygf.R;

public final class FragmentBottomDateBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Typed as the project's own DatePicker class, not android.widget.DatePicker, so the view with
   * this id must be that class or bind fails on the typed assignment.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private FragmentBottomDateBinding(@NonNull BLLinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so the parent supplies layout params; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new FragmentBottomDateBinding((BLLinearLayout) rootView, datePicker, tvCancel,
          tvConfirm);
    }
    // Example: with datePicker present but tvCancel absent, id stays R.id.tvCancel and tvConfirm
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
