/*
 * Wraps the views of the layout R.layout.fragment_phone_play_clipboard in typed fields, so callers
 * do not repeat ID lookups. Callers either use inflate, which creates the hierarchy and hands it
 * to bind, or call bind directly on a hierarchy that already exists. bind looks up seven views by
 * ID under the root in a fixed order and builds the binding only when all seven are found. The
 * final fields then point into the same view tree that getRoot returns.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

/**
 * Holds nothing but view references, and each bind call creates a new instance, so binding one
 * tree twice gives two objects that share the same views.
 */
public final class FragmentNorriNiaClipboardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivCLose;

  @NonNull
  public final RecyclerView rvClipboard;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  private FragmentNorriNiaClipboardBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flClose,
      @NonNull ImageView ivCLose, @NonNull RecyclerView rvClipboard,
      @NonNull TextView tvClipboard, @NonNull BLTextView tvNegative,
      @NonNull BLTextView tvPositive) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flClose = flClose;
    this.ivCLose = ivCLose;
    this.rvClipboard = rvClipboard;
    this.tvClipboard = tvClipboard;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorriNiaClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorriNiaClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves the
    // root unattached; attachToParent true then requires a non-null parent, because the root is
    // attached by calling addView on it.
    View root = inflater.inflate(R.layout.fragment_phone_play_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorriNiaClipboardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names that view; e.g. if clBottom and flClose exist but ivCLose does not, the error names
    // ivCLose and the later views are never checked.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivCLose;
      ImageView ivCLose = ViewBindings.findChildViewById(rootView, id);
      if (ivCLose == null) {
        break missingId;
      }

      id = R.id.rvClipboard;
      RecyclerView rvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (rvClipboard == null) {
        break missingId;
      }

      id = R.id.tvClipboard;
      TextView tvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboard == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      BLTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BLTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      return new FragmentNorriNiaClipboardBinding((NestedScrollView) rootView, clBottom, flClose,
          ivCLose, rvClipboard, tvClipboard, tvNegative, tvPositive);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
