/*
 * Maps the activity_phone_manager layout to seven typed view references: a CheckBox, an EditText,
 * a RecyclerView, a CustomScrollView, a StateLayout and two BLTextViews, all under a
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind, which is
 * the only place the private constructor is called. bind checks the children one after another and
 * refuses to build a binding if any of them is missing, reporting the first absent id. The
 * resulting fields are final and non-null, so callers can use them without null checks.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.CustomScrollView;
import com.sjyaz.qygf.R;

public final class ActivityPhoneManagerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind gets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final BLTextView tvCopyId;

  @NonNull
  public final BLTextView tvModifyName;

  private ActivityPhoneManagerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAll,
      @NonNull EditText etContent, @NonNull RecyclerView rvList,
      @NonNull CustomScrollView scrollView, @NonNull StateLayout state,
      @NonNull BLTextView tvCopyId, @NonNull BLTextView tvModifyName) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.etContent = etContent;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.state = state;
    this.tvCopyId = tvCopyId;
    this.tvModifyName = tvModifyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the view is added at most once, by the branch below,
    // and only when attachToParent is true; a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneManagerBinding bind(@NonNull View rootView) {
    // The id of the first view that cannot be found is reported in the exception.
    int id;
    // A lookup that returns null breaks out here with id still set to that view's id, skipping
    // every later lookup and the return.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view with this id is not an EditText.
      id = R.id.etContent;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This id is read from the com.drake.brv R class rather than from the app's own R class.
      id = com.drake.brv.R.id.scrollView;
      CustomScrollView scrollView = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvCopyId;
      BLTextView tvCopyId = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tvModifyName;
      BLTextView tvModifyName = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModifyName == null) {
        break missingId;
      }

      // Reached only with all seven children found, so every @NonNull field receives a real view.
      return new ActivityPhoneManagerBinding((ConstraintLayout) rootView, cbAll, etContent, rvList,
          scrollView, state, tvCopyId, tvModifyName);
    }
    // For example, if the StateLayout is missing, id equals R.id.state and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
