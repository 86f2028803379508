/*
 * Binds the layout_date layout: a LinearLayout root holding a DayPicker, a MonthPicker and a
 * YearPicker, each found by id. inflate builds the tree and calls bind, which looks the pickers up
 * in day, month, year order and throws on the first miss, so any binding it returns has all three
 * non-null.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.qygf.widgets.datepicker.date.DayPicker;
import com.lormevio.qygf.widgets.datepicker.date.MonthPicker;
import com.lormevio.qygf.widgets.datepicker.date.YearPicker;
import com.sjyaz.qygf.R;

/**
 * A {@link ViewBinding} implementation for {@code layout_date.xml}.
 */
public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayPicker dayPickerLayoutDate;

  @NonNull
  public final MonthPicker monthPickerLayoutDate;

  @NonNull
  public final YearPicker yearPickerLayoutDate;

  private LayoutDateBinding(@NonNull LinearLayout rootView,
      @NonNull DayPicker dayPickerLayoutDate, @NonNull MonthPicker monthPickerLayoutDate,
      @NonNull YearPicker yearPickerLayoutDate) {
    this.rootView = rootView;
    this.dayPickerLayoutDate = dayPickerLayoutDate;
    this.monthPickerLayoutDate = monthPickerLayoutDate;
    this.yearPickerLayoutDate = yearPickerLayoutDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. Attachment is a separate addView
    // call, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, while
    // id keeps the identifier of the lookup that failed.
    missingId: {
      id = R.id.dayPicker_layout_date;
      DayPicker dayPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.monthPicker_layout_date;
      MonthPicker monthPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.yearPicker_layout_date;
      YearPicker yearPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerLayoutDate == null) {
        break missingId;
      }

      return new LayoutDateBinding((LinearLayout) rootView, dayPickerLayoutDate,
          monthPickerLayoutDate, yearPickerLayoutDate);
    }
    // getResourceName turns the int id into its full resource name for the message. Example: if
    // the day picker is found but the month and year pickers are both absent, the block exits
    // after the month lookup, so the message names the month picker's id and the year lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
