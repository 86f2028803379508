/*
 * Binds the item_clipboard layout, a BLConstraintLayout root holding an EditText and an ImageView,
 * to typed fields. bind uses the root itself as clRoot and looks up the other two views by id. It
 * throws a NullPointerException with the missing resource name if either is absent.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.sjyaz.qygf.R;

public final class ItemClipboardBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final BLConstraintLayout clRoot;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCopy;

  private ItemClipboardBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clRoot, @NonNull EditText etContent,
      @NonNull ImageView ivCopy) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etContent = etContent;
    this.ivCopy = ivCopy;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so bind can cast it; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this id, and findChildViewById searches only below the root, so the root
      // is cast instead of looked up.
      BLConstraintLayout clRoot = (BLConstraintLayout) rootView;

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Both the root argument and clRoot are this one cast view.
      return new ItemClipboardBinding((BLConstraintLayout) rootView, clRoot, etContent, ivCopy);
    }
    // Reached only by break, naming whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
