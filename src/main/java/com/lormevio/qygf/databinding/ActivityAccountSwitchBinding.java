/*
 * Wraps the activity_account_switch layout in an object that holds its ScrollView root and two
 * LinearLayout children looked up by id. Both inflate overloads end in bind, and bind can also
 * take a view inflated elsewhere. bind throws NullPointerException naming the first missing id, so
 * a returned binding never holds a null view.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sjyaz.qygf.R;

public final class ActivityAccountSwitchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llAccounts;

  @NonNull
  public final LinearLayout tvAddAccount;

  private ActivityAccountSwitchBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llAccounts, @NonNull LinearLayout tvAddAccount) {
    this.rootView = rootView;
    this.llAccounts = llAccounts;
    this.tvAddAccount = tvAddAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added by hand only when asked, while the parent
    // still shapes its layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llAccounts;
      LinearLayout llAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llAccounts == null) {
        break missingId;
      }

      id = R.id.tvAddAccount;
      LinearLayout tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      return new ActivityAccountSwitchBinding((ScrollView) rootView, llAccounts, tvAddAccount);
    }
    // id still holds the id that caused the break. For example, a missing tvAddAccount gives a
    // message ending in :id/tvAddAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
