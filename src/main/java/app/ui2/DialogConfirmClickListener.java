/*
 * Click handler that dismisses its dialog, then invokes the callback. Variant 0 and every other
 * value run identical code. Both report a null dialog or callback as $dialog or $callBack through
 * checkNotNullParameter, which throws NullPointerException before the dismiss.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog $dialog;
    public final Function0 $callBack;

    public DialogConfirmClickListener(Dialog dialog, Function0 callBack, int variant) {
        this.variant = variant;
        this.$dialog = dialog;
        this.$callBack = callBack;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Dialog dialog = this.$dialog;
                Function0 callBack = this.$callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callBack, "$callBack");

                // The callback runs after dismiss, so it cannot rely on the dialog still showing.
                dialog.dismiss();
                callBack.invoke();
                break;
            }
            default:
                Dialog dialog = this.$dialog;
                Function0 callBack = this.$callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callBack, "$callBack");

                dialog.dismiss();
                callBack.invoke();
        }
    }
}
