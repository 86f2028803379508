/*
 * Binds the dialog_group_manager layout: a LinearLayout root holding a BLLinearLayout container
 * and three BLTextViews. inflate builds the views and hands the root to bind, which resolves all
 * four ids before constructing the binding. The container id is read from com.hjq.window.R, the R
 * class imported here, while the layout and the three text view ids are written out as
 * com.sjyaz.qygf.R. Any id that is not found makes bind throw instead of returning.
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

import com.hjq.window.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogGroupManagerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id taken from the imported com.hjq.window.R, and must be a BLLinearLayout.
   */
  @NonNull
  public final BLLinearLayout container;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final BLTextView tvModify;

  private DialogGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout container, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvDelete, @NonNull BLTextView tvModify) {
    this.rootView = rootView;
    this.container = container;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference is fully qualified because the bare name R in this class refers to
    // com.hjq.window.R. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(com.sjyaz.qygf.R.layout.dialog_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The container is looked up first, then tvCancel, tvDelete and tvModify. A break at any
      // step leaves id on that step's value.
      id = R.id.container;
      BLLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.sjyaz.qygf.R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.sjyaz.qygf.R.id.tvDelete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.sjyaz.qygf.R.id.tvModify;
      BLTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGroupManagerBinding((LinearLayout) rootView, container, tvCancel, tvDelete,
          tvModify);
    }
    // getResourceName resolves whichever R the failing id came from into its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
