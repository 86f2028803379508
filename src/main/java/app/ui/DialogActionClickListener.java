/*
 * One click listener that serves two unrelated actions, chosen by kind. Kind 0 treats target as
 * the login-password binding and extra as its LoginPwdFragment; it toggles the password field's
 * visibility and then updates the icon. Any other kind treats target as a Dialog and extra as a
 * Function0; it dismisses the dialog and then runs the callback. Objects that don't match their
 * kind fail at the cast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.phone2.ViewExtKt;

import com.lormevio.qygf.databinding.FragmentLoginPwdBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;
    @Override
    public final void onClick(View v) {
        switch (kind) {
        case 0:
            FragmentLoginPwdBinding binding = (FragmentLoginPwdBinding) this.target;
            LoginPwdFragment fragment = (LoginPwdFragment) this.extra;
            Intrinsics.checkNotNullParameter(binding, "$this_run");
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EditText etPwd = binding.etPwd;
            Intrinsics.checkNotNullExpressionValue(etPwd, "etPwd");
            ViewExtKt.togglePasswordVisibility(etPwd);
            // This is called after the toggle, so the icon update sees the field's new visibility.
            fragment.updatePasswordIcon();
            return;
        default:
            Dialog dialog = (Dialog) this.target;
            Function0 callBack = (Function0) this.extra;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            Intrinsics.checkNotNullParameter(callBack, "$callBack");
            // The dialog is dismissed before the callback runs, so the callback never runs with
            // the dialog still open.
            dialog.dismiss();
            callBack.invoke();
            return;
        }
    }

    public DialogActionClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
