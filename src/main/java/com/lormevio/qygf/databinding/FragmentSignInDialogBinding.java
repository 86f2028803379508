/*
 * Binds the views of the fragment_sign_in_dialog layout to typed fields, so callers reach its
 * twelve child views without their own lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind can also be called directly on a root that is already inflated.
 * bind looks up each child by id in a fixed order and passes all of them to the private
 * constructor. A missing child stops the lookups and raises a NullPointerException naming its
 * resource, so an instance always holds every view, and the root must be a LinearLayout or the
 * cast in bind fails.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.lormevio.qygf.widgets.NodeProgressBar;
import com.sjyaz.qygf.R;

public final class FragmentSignInDialogBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot; it is the same View object that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDescBack;

  @NonNull
  public final ImageView ivSignInBg;

  @NonNull
  public final ImageView ivSignInClose;

  @NonNull
  public final ConstraintLayout ivSignInRoot;

  @NonNull
  public final ImageView ivSignInTitleBg;

  @NonNull
  public final BLLinearLayout llDescRoot;

  @NonNull
  public final LinearLayout llSignInDataRoot;

  @NonNull
  public final NodeProgressBar modeProgressView;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final BLTextView tvDescDone;

  @NonNull
  public final BLTextView tvSignIn;

  @NonNull
  public final TextView tvSignInDesc;

  /**
   * Private so that bind is the only way to make an instance, which keeps every field pointing at
   * a view that was actually found.
   */
  private FragmentSignInDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDescBack,
      @NonNull ImageView ivSignInBg, @NonNull ImageView ivSignInClose,
      @NonNull ConstraintLayout ivSignInRoot, @NonNull ImageView ivSignInTitleBg,
      @NonNull BLLinearLayout llDescRoot, @NonNull LinearLayout llSignInDataRoot,
      @NonNull NodeProgressBar modeProgressView, @NonNull RecyclerView rvSignIn,
      @NonNull BLTextView tvDescDone, @NonNull BLTextView tvSignIn, @NonNull TextView tvSignInDesc) {
    this.rootView = rootView;
    this.ivDescBack = ivDescBack;
    this.ivSignInBg = ivSignInBg;
    this.ivSignInClose = ivSignInClose;
    this.ivSignInRoot = ivSignInRoot;
    this.ivSignInTitleBg = ivSignInTitleBg;
    this.llDescRoot = llDescRoot;
    this.llSignInDataRoot = llSignInDataRoot;
    this.modeProgressView = modeProgressView;
    this.rvSignIn = rvSignIn;
    this.tvDescDone = tvDescDone;
    this.tvSignIn = tvSignIn;
    this.tvSignInDesc = tvSignInDesc;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static FragmentSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so LayoutInflater returns the layout root
    // rather than the parent. That root is what bind needs, and a given parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_in_dialog, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; when a lookup fails it still holds that id, so the
    // exception after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // exception. Views are checked in the order written, so if both ivDescBack and rvSignIn were
    // absent the message would name ivDescBack.
    missingId: {
      id = R.id.ivDescBack;
      // findChildViewById searches the children of rootView and their descendants for the id and
      // returns null when none matches.
      ImageView ivDescBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDescBack == null) {
        break missingId;
      }

      id = R.id.ivSignInBg;
      ImageView ivSignInBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInBg == null) {
        break missingId;
      }

      id = R.id.ivSignInClose;
      ImageView ivSignInClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInClose == null) {
        break missingId;
      }

      id = R.id.ivSignInRoot;
      ConstraintLayout ivSignInRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInRoot == null) {
        break missingId;
      }

      id = R.id.ivSignInTitleBg;
      ImageView ivSignInTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInTitleBg == null) {
        break missingId;
      }

      id = R.id.llDescRoot;
      BLLinearLayout llDescRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDescRoot == null) {
        break missingId;
      }

      id = R.id.llSignInDataRoot;
      LinearLayout llSignInDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSignInDataRoot == null) {
        break missingId;
      }

      id = R.id.modeProgressView;
      // The generic result is cast to NodeProgressBar at assignment, so a view of another class
      // under this id fails with ClassCastException rather than yielding null.
      NodeProgressBar modeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (modeProgressView == null) {
        break missingId;
      }

      id = R.id.rvSignIn;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.tvDescDone;
      BLTextView tvDescDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDone == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      BLTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignInDesc;
      TextView tvSignInDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDesc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentSignInDialogBinding((LinearLayout) rootView, ivDescBack, ivSignInBg,
          ivSignInClose, ivSignInRoot, ivSignInTitleBg, llDescRoot, llSignInDataRoot,
          modeProgressView, rvSignIn, tvDescDone, tvSignIn, tvSignInDesc);
    }
    // Reached only through a break: turns the failed id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
