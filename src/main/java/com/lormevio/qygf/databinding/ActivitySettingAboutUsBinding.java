/*
 * Binds the three TextViews of the activity_setting_about_us layout to final fields, so callers
 * reach them without id lookups. inflate builds the tree and passes it to bind, which finds each
 * child under the root, casts the root to ConstraintLayout and builds the instance. A missing
 * child stops the process with a NullPointerException naming its id.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivitySettingAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivitySettingAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppName, @NonNull TextView tvPrivacy, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvPrivacy = tvPrivacy;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root. When attachToParent
   * is true, parent must be non-null since addView is called on it.
   */
  @NonNull
  public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAboutUsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order tvAppName, tvPrivacy, tvVersionName. If both tvPrivacy and
    // tvVersionName are absent, only tvPrivacy is reported, because the first failure breaks out.
    missingId: {
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivitySettingAboutUsBinding((ConstraintLayout) rootView, tvAppName, tvPrivacy,
          tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
