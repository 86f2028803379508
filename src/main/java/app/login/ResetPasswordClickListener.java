/*
 * Runs one of three click actions chosen by kind. Kind 0 toggles the second password field of the
 * reset-password screen and its icon. Kind 1 dismisses a dialog. Any other kind closes a popup
 * window if it is showing.
 */
package app.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.lormevio.qygf.databinding.ActivityLoginResetPwdBinding;
import com.lormevio.qygf.ui.act.login.LoginResetPwdActivity;
import com.sjyaz.qygf.R;

import app.phone2.ViewExtKt;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View p) {
        switch (this.kind) {
            case 0:
                ActivityLoginResetPwdBinding activityLoginResetPwdBinding = (ActivityLoginResetPwdBinding) this.target;
                LoginResetPwdActivity.Companion companion = LoginResetPwdActivity.Companion;
                Intrinsics.checkNotNullParameter(activityLoginResetPwdBinding, "$this_run");
                // This branch works on the second pair, etPwd2 and ivPwdStatus2;
                // PasswordToggleOrDismissListener handles the first pair of the same binding.
                EditText editText = activityLoginResetPwdBinding.etPwd2;
                Intrinsics.checkNotNullExpressionValue(editText, "etPwd2");
                activityLoginResetPwdBinding.ivPwdStatus2.setImageResource(ViewExtKt.togglePasswordVisibility(editText) != null ? R.drawable.ic_pwd_hide_gray : R.drawable.ic_pwd_show_gray);
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The dialog is dismissed without first checking whether it is showing, unlike the
                // popup branch below.
                dialog.dismiss();
                return;
            default:
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * target must be the reset-password binding for kind 0, a Dialog for kind 1, and a PopupWindow
     * for any other kind.
     */
    public ResetPasswordClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
