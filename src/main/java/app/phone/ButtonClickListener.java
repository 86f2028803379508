/*
 * Serves four unrelated click actions from one class, chosen by the type code given to the
 * constructor together with the object that the chosen branch casts target to.
 */
package app.phone;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lormevio.qygf.databinding.ActivitySettingLogoffConfirmBinding;
import com.lormevio.qygf.databinding.DialogSexSelectBinding;
import com.lormevio.qygf.ui.act.HomeActivity;
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity;
import com.lormevio.qygf.ui.act.login.LoginSetPasswordActivity;
import com.lormevio.qygf.ui.act.setting.SettingLogoffConfirmActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // 0 takes a PopupWindow, 1 a LoginSetPasswordActivity, 2 an
        // ActivitySettingLogoffConfirmBinding and any other value a DialogSexSelectBinding; a
        // target of another type fails at the cast.
        switch (this.type) {
            case 0:
                PopupWindow popupwindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupwindow, "$popup");
                popupwindow.dismiss();
                return;
            case 1:
                LoginSetPasswordActivity activity = (LoginSetPasswordActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag value goes to addFlags unchanged, and the HomeActivity intent carries
                // no extras.
                activity.startActivity(new Intent(activity, (Class<?>) HomeActivity.class).addFlags(268468224));
                return;
            case 2:
                ActivitySettingLogoffConfirmBinding logoffBinding = (ActivitySettingLogoffConfirmBinding) this.target;
                Intrinsics.checkNotNullParameter(logoffBinding, "$this_apply");
                ImageView ivLogoffAgreement = logoffBinding.ivLogoffAgreement;
                // Flips the agreement image between selected and unselected on each click, so its
                // selected state holds the current choice.
                ivLogoffAgreement.setSelected(!ivLogoffAgreement.isSelected());
                return;
            default:
                DialogSexSelectBinding sexBinding = (DialogSexSelectBinding) this.target;
                Intrinsics.checkNotNullParameter(sexBinding, "$binding");
                // Selecting female clears male in the same step, so after this branch the two
                // views are not selected together.
                sexBinding.tvFemale.setSelected(true);
                sexBinding.tvMale.setSelected(false);
                return;
        }
    }
}
