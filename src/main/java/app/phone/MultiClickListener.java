/*
 * One click handler shared by three screens, which picks its behaviour by mode and casts the two
 * stored objects to types that depend on that mode. In mode 1 the first constructor argument is
 * the activity and the second the binding, the reverse of the other modes. A caller passing the
 * wrong order or mode gets a ClassCastException at click time.
 */
package app.phone;

import android.view.View;

import com.lormevio.qygf.databinding.ActivityPhoneCdkBinding;
import com.lormevio.qygf.databinding.ActivityPhoneRenewGoodsBinding;
import com.lormevio.qygf.databinding.LayoutNumModifyInputBinding;
import com.lormevio.qygf.ui.act.PhoneCdkActivity;
import com.lormevio.qygf.ui.act.pay.PhoneRenewGoodsActivity;
import com.lormevio.qygf.widgets.NumModifyInputView;

import app.functions.OneArgFunction;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object binding;
    public final Object host;

    public MultiClickListener(Object binding, Object host, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.host = host;
    }

    // mode 0: switch the CDK page to renew, mode 1: increase renew count, otherwise: decrease input number
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ActivityPhoneCdkBinding this_apply = (ActivityPhoneCdkBinding) this.binding;
                PhoneCdkActivity this$0 = (PhoneCdkActivity) this.host;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply.tvNew.setSelected(false);
                this_apply.tvRenew.setSelected(true);
                View clPhoneSelect = this_apply.clPhoneSelect;
                Intrinsics.checkNotNullExpressionValue(clPhoneSelect, "clPhoneSelect");
                // 0 is View.VISIBLE, so the phone selector for the renew tab is shown before its
                // content is refreshed.
                clPhoneSelect.setVisibility(0);
                this$0.refreshPhoneSelect();
                return;
            }
            case 1: {
                PhoneRenewGoodsActivity this$0 = (PhoneRenewGoodsActivity) this.binding;
                ActivityPhoneRenewGoodsBinding this_run = (ActivityPhoneRenewGoodsBinding) this.host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                // Increments the activity's field in place before display, e.g. 5 becomes 6. Then
                // onNumChanged lets the activity react to the new count.
                int num = ++this$0.goodsNum;
                this_run.tvNum.setText(String.valueOf(num));
                this$0.onNumChanged();
                return;
            }
            default: {
                LayoutNumModifyInputBinding this_apply = (LayoutNumModifyInputBinding) this.binding;
                NumModifyInputView this$0 = (NumModifyInputView) this.host;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply.tvNum.clearFocus();
                // Decrements first, then disables the minus button once the value reaches 1, e.g.
                // 2 becomes 1 and minus turns off. The plus button is re-enabled after every
                // decrease.
                if ((this$0.num += -1L) == 1L) {
                    this_apply.ivReduce.setEnabled(false);
                }
                this_apply.ivAdd.setEnabled(true);
                this_apply.tvNum.setText(String.valueOf(this$0.num));
                // The change callback is optional. When set, it receives the new value after the
                // text is updated.
                OneArgFunction listener = this$0.onNumChange;
                if (listener != null) {
                    listener.invoke(this$0.num);
                }
                return;
            }
        }
    }
}
