/*
 * Click handler that dismisses its dialog and then invokes the stored callback. Both variants do
 * the same. Variant 0 reports a null callback under the name $negativeCallBack, and every other
 * value uses $callBack.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCallbackClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog $dialog;
    public final Function0 $callBack;

    /**
     * Arguments are kept as given; nothing is checked until a click.
     */
    public DialogCallbackClickListener(Dialog dialog, Function0 callBack, int variant) {
        this.variant = variant;
        this.$dialog = dialog;
        this.$callBack = callBack;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Dialog dialog = this.$dialog;
                Function0 negativeCallBack = this.$callBack;
                // checkNotNullParameter throws NullPointerException for a null dialog or callback
                // before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(negativeCallBack, "$negativeCallBack");

                dialog.dismiss();
                negativeCallBack.invoke();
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
