/*
 * Binds the network-line dialog layout. inflate builds dialog_phone_play_net_line, and bind
 * fetches the rvNetLine list and the two title views by id, throwing if any is absent. The binding
 * holds only references; giving rvNetLine an adapter is left to its owner.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogNorriNiaNetLineBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNetLine;

  /**
   * Both titles are BLTextView, so the lookups below return that subclass directly.
   */
  @NonNull
  public final BLTextView tvLineTitle;

  @NonNull
  public final BLTextView tvOperationTitle;

  private DialogNorriNiaNetLineBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvNetLine, @NonNull BLTextView tvLineTitle,
      @NonNull BLTextView tvOperationTitle) {
    this.rootView = rootView;
    this.rvNetLine = rvNetLine;
    this.tvLineTitle = tvLineTitle;
    this.tvOperationTitle = tvOperationTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNorriNiaNetLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorriNiaNetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so that it only supplies layout params. Attaching below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_phone_play_net_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorriNiaNetLineBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    // Lookups go in field order; for example, if both titles are absent, only tvLineTitle is
    // named.
    missingId: {
      id = R.id.rvNetLine;
      RecyclerView rvNetLine = ViewBindings.findChildViewById(rootView, id);
      if (rvNetLine == null) {
        break missingId;
      }

      id = R.id.tvLineTitle;
      BLTextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle;
      BLTextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout for this cast to succeed.
      return new DialogNorriNiaNetLineBinding((BLConstraintLayout) rootView, rvNetLine, tvLineTitle,
          tvOperationTitle);
    }
    // getResourceName turns the integer id into the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
