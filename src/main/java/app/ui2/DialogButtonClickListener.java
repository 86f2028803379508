/*
 * Click handler for a dialog button: it dismisses the dialog, then runs the callback, so the
 * callback sees the dialog already dismissed. The three variants act the same. They differ only in
 * the parameter name reported when dialog or callback is null, and checkNotNullParameter then
 * throws NullPointerException before anything is dismissed.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final Function0 callBack;
    public final Dialog dialog;

    /**
     * Arguments are stored without checks; a null is only reported on the first click.
     */
    public DialogButtonClickListener(Dialog dialog, Function0 callBack, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 falls to the default branch, which behaves the same.
        switch (variant) {
            case 0:
                Dialog dialog = this.dialog;
                Function0 callBack = this.callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callBack, "$positiveCallBack");

                dialog.dismiss();
                callBack.invoke();
                break;
            case 1:
                dialog = this.dialog;
                callBack = this.callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callBack, "$cancelCallBack");

                dialog.dismiss();
                callBack.invoke();

                break;
            default:
                dialog = this.dialog;
                callBack = this.callBack;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callBack, "$callBack");

                dialog.dismiss();
                callBack.invoke();
        }
    }
}
