/*
 * Binds the game-over dialog layout to typed view fields. inflate builds the tree from
 * dialog_phone_play_game_over and passes its root to bind. bind looks up the content, negative,
 * positive and title views by id and throws if any is absent. The returned object holds only these
 * references: callers work through the fields and show getRoot().
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogNorriNiaGameOverBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  /**
   * Typed as BLTextView, unlike the other three text fields, so callers get that subclass without
   * casting.
   */
  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogNorriNiaGameOverBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull BLTextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNorriNiaGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is created with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNorriNiaGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so that it only supplies layout params. Attaching happens
    // below, and if attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_phone_play_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNorriNiaGameOverBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept in 'id'.
    int id;
    // Lookups run in field order and stop at the first null, so only the first absent id is
    // reported even when several are missing.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogNorriNiaGameOverBinding((BLLinearLayout) rootView, tvContent, tvNegative,
          tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
