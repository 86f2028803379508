/*
 * Binds the dialog_date layout, a LinearLayout holding two Buttons and a DatePicker from the app's
 * datepicker package. inflate builds the views and delegates to bind. bind resolves the three ids
 * and returns an instance only when every lookup succeeds; otherwise it throws naming the first
 * missing id. Field names are camel-cased forms of the layout ids; for example,
 * btn_dialog_date_cancel becomes btnDialogDateCancel.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.qygf.widgets.datepicker.date.DatePicker;
import com.sjyaz.qygf.R;

public final class DialogDateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogDateCancel;

  @NonNull
  public final Button btnDialogDateDecide;

  /**
   * bind requires the view under dayPicker_dialog to be this DatePicker type.
   */
  @NonNull
  public final DatePicker dayPickerDialog;

  private DialogDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogDateCancel,
      @NonNull Button btnDialogDateDecide, @NonNull DatePicker dayPickerDialog) {
    this.rootView = rootView;
    this.btnDialogDateCancel = btnDialogDateCancel;
    this.btnDialogDateDecide = btnDialogDateDecide;
    this.dayPickerDialog = dayPickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run cancel, decide, then picker. If both buttons are absent, only
      // btn_dialog_date_cancel is reported, because the first break ends the search.
      id = R.id.btn_dialog_date_cancel;
      Button btnDialogDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDateCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date_decide;
      Button btnDialogDateDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDateDecide == null) {
        break missingId;
      }

      id = R.id.dayPicker_dialog;
      DatePicker dayPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDateBinding((LinearLayout) rootView, btnDialogDateCancel,
          btnDialogDateDecide, dayPickerDialog);
    }
    // id still holds the id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
