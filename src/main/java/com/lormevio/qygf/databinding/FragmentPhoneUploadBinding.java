/*
 * Binds R.layout.fragment_phone_upload: a search field with its icons, an auto-install row with a
 * check box image, a scroll view, a list, a StateLayout, text views for the totals and an upload
 * button. Both inflate overloads build the hierarchy and call bind, which resolves eleven IDs in
 * order and throws for the first that is missing. The binding keeps only these view references.
 * Containers such as nsvRoot and rvList are found by the same search under the root as the leaf
 * views.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentPhoneUploadBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree, distinct from nsvRoot, which is a
   * NestedScrollView found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the eleven public fields is assigned once by the private constructor, and only bind
   * calls it, so none is null after a successful bind.
   */
  @NonNull
  public final ConstraintLayout clAutoInstall;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAutoInstallCheckBox;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvTotalFileSize;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final BLTextView tvUpload;

  private FragmentPhoneUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoInstall, @NonNull EditText etSearch,
      @NonNull ImageView ivAutoInstallCheckBox, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchClear, @NonNull NestedScrollView nsvRoot,
      @NonNull RecyclerView rvList, @NonNull StateLayout state, @NonNull TextView tvTotalFileSize,
      @NonNull TextView tvTotalNum, @NonNull BLTextView tvUpload) {
    this.rootView = rootView;
    this.clAutoInstall = clAutoInstall;
    this.etSearch = etSearch;
    this.ivAutoInstallCheckBox = ivAutoInstallCheckBox;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.nsvRoot = nsvRoot;
    this.rvList = rvList;
    this.state = state;
    this.tvTotalFileSize = tvTotalFileSize;
    this.tvTotalNum = tvTotalNum;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a non-null parent is required, because the root is added with
    // parent.addView and not by the inflater.
    View root = inflater.inflate(R.layout.fragment_phone_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneUploadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The eleven lookups run in the order the fields are declared; e.g. a layout lacking both
    // ivSearch and tvUpload fails on ivSearch, the fourth lookup, and tvUpload is never checked.
    missingId: {
      id = R.id.clAutoInstall;
      ConstraintLayout clAutoInstall = ViewBindings.findChildViewById(rootView, id);
      if (clAutoInstall == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivAutoInstallCheckBox;
      ImageView ivAutoInstallCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoInstallCheckBox == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.nsvRoot;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvTotalFileSize;
      TextView tvTotalFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFileSize == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      BLTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast is the last step that
      // can fail.
      return new FragmentPhoneUploadBinding((ConstraintLayout) rootView, clAutoInstall, etSearch,
          ivAutoInstallCheckBox, ivSearch, ivSearchClear, nsvRoot, rvList, state, tvTotalFileSize,
          tvTotalNum, tvUpload);
    }
    // id still holds the ID whose lookup broke out, so getResourceName yields that view's name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
