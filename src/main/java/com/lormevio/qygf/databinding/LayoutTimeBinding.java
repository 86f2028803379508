/*
 * Binds the layout_time layout: a LinearLayout root with an hour picker and a minute picker. It
 * uses the same two id names as LayoutTimeAllBinding but has no second picker. inflate builds the
 * tree and passes it to bind, which checks both pickers before anything is constructed, so a
 * returned binding always has both.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lormevio.qygf.widgets.datepicker.time.HourPicker;
import com.lormevio.qygf.widgets.datepicker.time.MinutePicker;
import com.sjyaz.qygf.R;

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPickerLayoutTime;

  @NonNull
  public final MinutePicker minutePickerLayoutTime;

  private LayoutTimeBinding(@NonNull LinearLayout rootView,
      @NonNull HourPicker hourPickerLayoutTime, @NonNull MinutePicker minutePickerLayoutTime) {
    this.rootView = rootView;
    this.hourPickerLayoutTime = hourPickerLayoutTime;
    this.minutePickerLayoutTime = minutePickerLayoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is always the layout's own LinearLayout; addView then
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the hour picker is missing, the minute lookup is never tried and the error names the
      // hour picker's id.
      id = R.id.hourPicker_layout_time;
      HourPicker hourPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinutePicker minutePickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes only after both lookups succeed.
      return new LayoutTimeBinding((LinearLayout) rootView, hourPickerLayoutTime,
          minutePickerLayoutTime);
    }
    // Turns the stored id into its resource name, so the exception text shows which picker is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
