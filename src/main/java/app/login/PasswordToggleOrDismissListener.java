/*
 * Runs one of two click actions chosen by kind. Kind 0 toggles the first password field of the
 * reset-password screen and sets its status icon to match. Any other kind closes the PopupWindow
 * passed as the target.
 */
package app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.lormevio.qygf.databinding.ActivityLoginResetPwdBinding;
import com.lormevio.qygf.ui.act.login.LoginResetPwdActivity;
import com.sjyaz.qygf.R;

import app.phone2.ViewExtKt;

public final class PasswordToggleOrDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View p) {
        // kind 0 toggles the password field; any other kind dismisses the popup.
        switch (this.kind) {
            case 0:
                ActivityLoginResetPwdBinding activityLoginResetPwdBinding = (ActivityLoginResetPwdBinding) this.target;
                LoginResetPwdActivity.Companion companion = LoginResetPwdActivity.Companion;
                Intrinsics.checkNotNullParameter(activityLoginResetPwdBinding, "$this_run");
                EditText editText = activityLoginResetPwdBinding.etPwd;
                Intrinsics.checkNotNullExpressionValue(editText, "etPwd");
                // A non-null result from the toggle selects the hide icon, and null selects the
                // show icon.
                activityLoginResetPwdBinding.ivPwdStatus.setImageResource(ViewExtKt.togglePasswordVisibility(editText) != null ? R.drawable.ic_pwd_hide_gray : R.drawable.ic_pwd_show_gray);
                return;
            default:
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Dismissing only while the popup is showing makes repeated taps harmless.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * The target must fit the kind, or onClick throws ClassCastException: the reset-password
     * binding for kind 0, a PopupWindow for any other kind.
     */
    public PasswordToggleOrDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
