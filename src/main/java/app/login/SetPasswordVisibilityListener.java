/*
 * Toggles the second password field on one of two screens, chosen by kind: kind 0 uses the
 * set-password binding and any other kind uses the modify-password binding. Each branch flips the
 * field's visibility through the shared helper and sets the matching status icon. This pairs with
 * PasswordHistoryClickListener, whose kinds 0 and 1 handle the first field of the same two
 * screens.
 */
package app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.lormevio.qygf.databinding.ActivityLoginSetPasswordBinding;
import com.lormevio.qygf.databinding.ActivitySettingModifyPwdBinding;
import com.lormevio.qygf.ui.act.login.LoginSetPasswordActivity;
import com.lormevio.qygf.ui.act.setting.SettingModifyPwdActivity;
import com.sjyaz.qygf.R;

import app.phone2.ViewExtKt;

public final class SetPasswordVisibilityListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View p) {
        switch (this.kind) {
            case 0:
                ActivityLoginSetPasswordBinding activityLoginSetPasswordBinding = (ActivityLoginSetPasswordBinding) this.target;
                LoginSetPasswordActivity.Starter starter = LoginSetPasswordActivity.starter;
                Intrinsics.checkNotNullParameter(activityLoginSetPasswordBinding, "$this_apply");
                ImageView imageView = activityLoginSetPasswordBinding.ivPwdStatus2;
                EditText editText = activityLoginSetPasswordBinding.etPwd2;
                Intrinsics.checkNotNullExpressionValue(editText, "etPwd2");
                // A non-null result from the toggle selects the hide icon and null selects the
                // show icon, which keeps the icon in step with the field.
                imageView.setImageResource(ViewExtKt.togglePasswordVisibility(editText) != null ? R.drawable.ic_pwd_hide_gray : R.drawable.ic_pwd_show_gray);
                return;
            default:
                // Every kind other than 0 lands here, so the target must be a modify-password
                // binding or the cast throws.
                ActivitySettingModifyPwdBinding activitySettingModifyPwdBinding = (ActivitySettingModifyPwdBinding) this.target;
                SettingModifyPwdActivity.Companion companion = SettingModifyPwdActivity.Companion;
                Intrinsics.checkNotNullParameter(activitySettingModifyPwdBinding, "$this_run");
                EditText editText2 = activitySettingModifyPwdBinding.etPwd2;
                Intrinsics.checkNotNullExpressionValue(editText2, "etPwd2");
                activitySettingModifyPwdBinding.ivPwdStatus2.setImageResource(ViewExtKt.togglePasswordVisibility(editText2) != null ? R.drawable.ic_pwd_hide_gray : R.drawable.ic_pwd_show_gray);
                return;
        }
    }

    /**
     * Stores the binding to act on and the kind that tells onClick how to cast it.
     */
    public SetPasswordVisibilityListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
