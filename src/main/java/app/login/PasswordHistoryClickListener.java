/*
 * Handles three click actions chosen by kind. Kinds 0 and 1 flip visibility of the first password
 * field on the set-password and modify-password screens and set the matching status icon. Any
 * other kind opens or closes a drop-down of saved login history under a password-login fragment's
 * phone input. The drop-down branch shares state with the fragment through its popupWindow field:
 * the field is set when the popup is shown and checked on the next tap, which then closes the
 * popup instead of opening one.
 */
package app.login;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.lormevio.qygf.databinding.ActivityLoginSetPasswordBinding;
import com.lormevio.qygf.databinding.ActivitySettingModifyPwdBinding;
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding;
import com.lormevio.qygf.ui.act.login.LoginSetPasswordActivity;
import com.lormevio.qygf.ui.act.setting.SettingModifyPwdActivity;
import com.lormevio.qygf.utils.helper.PasswordLoginHistory;
import com.sjyaz.qygf.R;

import java.util.List;

import app.phone2.ViewExtKt;
import app.ui.LoginPwdFragment;
import app.ui.PasswordLoginHistoryAdapter;
import app.ui.PopupDismissListener;

import kotlin.collections.CollectionsKt;

public final class PasswordHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View p) {
        switch (this.kind) {
            case 0:
                ActivityLoginSetPasswordBinding activityLoginSetPasswordBinding = (ActivityLoginSetPasswordBinding) this.target;
                LoginSetPasswordActivity.Starter starter = LoginSetPasswordActivity.starter;
                Intrinsics.checkNotNullParameter(activityLoginSetPasswordBinding, "$this_apply");
                ImageView imageView = activityLoginSetPasswordBinding.ivPwdStatus;
                EditText editText = activityLoginSetPasswordBinding.etPwd;
                Intrinsics.checkNotNullExpressionValue(editText, "etPwd");
                // The icon follows the toggle's return value: non-null selects the hide icon and
                // null selects the show icon.
                imageView.setImageResource(ViewExtKt.togglePasswordVisibility(editText) != null ? R.drawable.ic_pwd_hide_gray : R.drawable.ic_pwd_show_gray);
                return;
            case 1:
                ActivitySettingModifyPwdBinding activitySettingModifyPwdBinding = (ActivitySettingModifyPwdBinding) this.target;
                SettingModifyPwdActivity.Companion companion = SettingModifyPwdActivity.Companion;
                Intrinsics.checkNotNullParameter(activitySettingModifyPwdBinding, "$this_run");
                EditText editText2 = activitySettingModifyPwdBinding.etPwd;
                Intrinsics.checkNotNullExpressionValue(editText2, "etPwd");
                // Does the same toggle as kind 0, but on the modify-password screen's binding.
                activitySettingModifyPwdBinding.ivPwdStatus.setImageResource(ViewExtKt.togglePasswordVisibility(editText2) != null ? R.drawable.ic_pwd_hide_gray : R.drawable.ic_pwd_show_gray);
                return;
            default:
                LoginPwdFragment passwordLoginFragment = (LoginPwdFragment) this.target;
                int i = LoginPwdFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(passwordLoginFragment, "this$0");
                PopupWindow popupWindow = passwordLoginFragment.popupWindow;
                // A second tap closes the open history popup.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                // toList gives the adapter its own list, so the row count used for the popup
                // height matches what the adapter shows.
                List copyList = CollectionsKt.toList(PasswordLoginHistory.INSTANCE.loadHistory());
                // With no saved entries no popup is built, and the fragment only refreshes its
                // history button.
                if (copyList.isEmpty()) {
                    passwordLoginFragment.updateHistoryButton();
                    return;
                }
                // Each opening tap builds a new ListView and PopupWindow; nothing is reused from
                // an earlier popup.
                ListView listView = new ListView(passwordLoginFragment.requireContext());
                PopupWindow popupWindow2 = new PopupWindow(listView);
                Context requireContext = passwordLoginFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                float f = requireContext.getResources().getDisplayMetrics().density;
                // Row height: 64dp in pixels.
                int i2 = (int) ((f * 64.0f) + 0.5f);
                PasswordLoginHistoryAdapter passwordLoginHistoryAdapter = new PasswordLoginHistoryAdapter(copyList, passwordLoginFragment, popupWindow2, i2);
                androidx.viewbinding.ViewBinding viewBinding = passwordLoginFragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                // The popup is exactly as wide as the phone input container's current layout
                // width, which is 0 until that view has been laid out.
                int width = ((FragmentLoginPwdBinding) viewBinding).phoneInputContainer.getWidth();
                // At most four rows are visible at once.
                int min = Math.min(copyList.size(), 4) * i2;
                // These calls strip dividers, the selection highlight, scroll bars and over-scroll
                // effects (2 is OVER_SCROLL_NEVER), so only the adapter's rows and the popup
                // background show.
                listView.setDivider(null);
                listView.setDividerHeight(0);
                listView.setSelector(android.R.color.transparent);
                listView.setCacheColorHint(0);
                listView.setVerticalScrollBarEnabled(false);
                listView.setHorizontalScrollBarEnabled(false);
                listView.setScrollBarSize(0);
                listView.setScrollBarStyle(0);
                listView.setOverScrollMode(2);
                listView.setScrollbarFadingEnabled(false);
                Context backgroundContext = passwordLoginFragment.requireContext();
                popupWindow2.setBackgroundDrawable(ContextCompat.getDrawable(backgroundContext, R.drawable.bg_password_login_history_popup));
                popupWindow2.setWidth(width);
                popupWindow2.setHeight(min);
                // A focusable, outside-touchable popup closes on Back or on a tap outside it, and
                // either way it runs the dismiss listener set below.
                popupWindow2.setFocusable(true);
                popupWindow2.setOutsideTouchable(true);
                listView.setAdapter(passwordLoginHistoryAdapter);
                popupWindow2.setOnDismissListener(new PopupDismissListener(passwordLoginFragment));
                // The popup is stored before it is shown, so the next tap on this control takes
                // the dismiss path above.
                passwordLoginFragment.popupWindow = popupWindow2;
                androidx.viewbinding.ViewBinding viewBinding2 = passwordLoginFragment.getBinding();
                Intrinsics.checkNotNull(viewBinding2);
                popupWindow2.showAsDropDown(((FragmentLoginPwdBinding) viewBinding2).phoneInputContainer, 0, 0);
                passwordLoginFragment.animateHistoryArrow(true);
                return;
        }
    }

    /**
     * kind selects the branch, and target must match it: a set-password binding for kind 0, a
     * modify-password binding for kind 1, and the fragment for any other kind.
     */
    public PasswordHistoryClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
