/*
 * Binds the dialog_game_web_quit_confirm layout, whose BLLinearLayout root holds seven required
 * children: two LinearLayouts, a RecyclerView, two TextViews and two BLTextViews. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks the children up one by one
 * and builds the binding only after all seven are found. Callers then fill the views through the
 * public fields and show getRoot(). The binding only holds references; it sets no text, listeners
 * or adapter on any view.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class DialogGameWebQuitConfirmBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LinearLayout llHotRoot;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Bound as found. This class attaches no adapter or layout manager, so the code that shows the
   * dialog must set both before the list can display items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNegative;

  @NonNull
  public final BLTextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all seven views are non-null.
   */
  private DialogGameWebQuitConfirmBinding(@NonNull BLLinearLayout rootView,
      @NonNull LinearLayout llHotRoot, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvContent, @NonNull BLTextView tvNegative, @NonNull BLTextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llHotRoot = llHotRoot;
    this.llTitle = llTitle;
    this.rvList = rvList;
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
  public static DialogGameWebQuitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameWebQuitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately means the root is added to parent at most once. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_game_web_quit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameWebQuitConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with llHotRoot. If a layout lacks both llTitle
      // and tvTitle, only llTitle is reported, because the search stops at the first gap.
      id = R.id.llHotRoot;
      LinearLayout llHotRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHotRoot == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a BLLinearLayout; another root type throws
      // ClassCastException here.
      return new DialogGameWebQuitConfirmBinding((BLLinearLayout) rootView, llHotRoot, llTitle,
          rvList, tvContent, tvNegative, tvPositive, tvTitle);
    }
    // Example: if rvList is missing, the first two lookups succeed, id equals R.id.rvList when the
    // block is left, and getResourceName yields its package:id/rvList name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
