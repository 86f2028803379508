/*
 * Binds the layout_time_all layout: a LinearLayout root with three picker widgets, stored as hour,
 * minute and second fields. inflate produces the tree and calls bind. bind finds each picker by id
 * in order, reports the first missing one by its resource name, and only then builds the instance.
 * The second picker is declared with the same MinutePicker class as the minute picker, so callers
 * drive both through one API.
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

public final class LayoutTimeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPickerLayoutTime;

  @NonNull
  public final MinutePicker minutePickerLayoutTime;

  /**
   * bind assigns the view found under secondPicker_layout_time to this MinutePicker type, so a
   * view of another class there throws ClassCastException at that assignment.
   */
  @NonNull
  public final MinutePicker secondPickerLayoutTime;

  private LayoutTimeAllBinding(@NonNull LinearLayout rootView,
      @NonNull HourPicker hourPickerLayoutTime, @NonNull MinutePicker minutePickerLayoutTime,
      @NonNull MinutePicker secondPickerLayoutTime) {
    this.rootView = rootView;
    this.hourPickerLayoutTime = hourPickerLayoutTime;
    this.minutePickerLayoutTime = minutePickerLayoutTime;
    this.secondPickerLayoutTime = secondPickerLayoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attachToRoot stays false so root is the
    // LinearLayout, and addView attaches it separately.
    View root = inflater.inflate(R.layout.layout_time_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id first, so the message after the block names exactly the picker that
    // was absent; with all three present, control reaches the return and never the throw.
    missingId: {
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

      id = R.id.secondPicker_layout_time;
      MinutePicker secondPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (secondPickerLayoutTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three pickers are found.
      return new LayoutTimeAllBinding((LinearLayout) rootView, hourPickerLayoutTime,
          minutePickerLayoutTime, secondPickerLayoutTime);
    }
    // Resolves the numeric id to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
