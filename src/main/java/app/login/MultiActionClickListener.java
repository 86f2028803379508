/*
 * Runs one of three click actions chosen by kind, which is fixed at construction. Kind 0 closes a
 * reset-password activity. Kind 1 opens the order detail screen from a payment-success activity
 * and then closes that activity. Any other kind opens the goods screen from a phone-add fragment.
 * The target must have the type its kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.lormevio.qygf.ui.act.login.LoginResetPwdActivity;
import com.lormevio.qygf.ui.act.pay.OrderDetailActivity;
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity;
import com.lormevio.qygf.ui.act.pay.PhoneOrderPaySuccessActivity;

import app.ui.PhoneAddFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View p) {
        switch (this.kind) {
            case 0:
                LoginResetPwdActivity loginResetPwdActivity = (LoginResetPwdActivity) this.target;
                LoginResetPwdActivity.Companion companion = LoginResetPwdActivity.Companion;
                Intrinsics.checkNotNullParameter(loginResetPwdActivity, "this$0");
                loginResetPwdActivity.finish();
                return;
            case 1:
                PhoneOrderPaySuccessActivity phoneOrderPaySuccessActivity = (PhoneOrderPaySuccessActivity) this.target;
                PhoneOrderPaySuccessActivity.Companion successCompanion = PhoneOrderPaySuccessActivity.Companion;
                Intrinsics.checkNotNullParameter(phoneOrderPaySuccessActivity, "this$0");
                Intent launchIntent = phoneOrderPaySuccessActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(launchIntent, "intent");
                // The order number comes from this activity's launch intent and is forwarded under
                // the key orderNum, with orderType fixed at 1.
                String string = common.StringUtils.nullToEmpty(launchIntent.getStringExtra("params_key_order_num"));
                Intrinsics.checkNotNullParameter(string, "orderNum");
                Intent intent = new Intent(phoneOrderPaySuccessActivity, OrderDetailActivity.class);
                intent.putExtra("orderNum", string);
                intent.putExtra("orderType", 1);
                phoneOrderPaySuccessActivity.startActivity(intent);
                // Finishing after startActivity takes the success screen off the back stack, so
                // Back from the detail screen does not return to it.
                phoneOrderPaySuccessActivity.finish();
                return;
            default:
                PhoneAddFragment phoneAddFragment = (PhoneAddFragment) this.target;
                int i = PhoneAddFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(phoneAddFragment, "this$0");
                FragmentActivity activity = phoneAddFragment.getActivity();
                // A fragment that is not attached has no activity, so the click then does nothing.
                if (activity != null) {
                    PhoneGoodsActivity.Companion.launch(activity);
                    return;
                }
                return;
        }
    }

    /**
     * Both fields are final, so a listener always performs the same action on the same target.
     */
    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
