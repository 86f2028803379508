/*
 * Click handler that dismisses its dialog and then runs a callback. Variants 0 and 1 require a
 * non-null callback and throw NullPointerException through checkNotNullParameter otherwise. Any
 * other variant treats the callback as optional and only dismisses when it is null.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog $dialog;
    public final Function0 $callBack;

    /**
     * Stores the arguments without checks; the variant picks the branch on every click.
     */
    public DialogCloseClickListener(Dialog dialog, Function0 callBack, int variant) {
        this.variant = variant;
        this.$dialog = dialog;
        this.$callBack = callBack;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Dialog dialog = this.$dialog;
                Function0 closeCallBack = this.$callBack;
                // Both checks run before dismiss, so a missing argument leaves the dialog showing.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(closeCallBack, "$closeCallBack");

                dialog.dismiss();
                closeCallBack.invoke();
                break;
            }
            case 1: {
                Dialog dialog = this.$dialog;
                Function0 positiveCallBack = this.$callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(positiveCallBack, "$positiveCallBack");

                dialog.dismiss();
                positiveCallBack.invoke();
                break;
            }
            // The dialog is still required here; only the callback may be null.
            default: {
                Dialog dialog = this.$dialog;
                Function0 callBack = this.$callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                dialog.dismiss();
                if (callBack != null) {
                    callBack.invoke();
                }
                break;
            }
        }
    }
}
