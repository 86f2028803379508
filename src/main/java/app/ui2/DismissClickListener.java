/*
 * Click handler that only dismisses its dialog, and the variant has no effect. Both branches check
 * the dialog through checkNotNullParameter, which throws NullPointerException for null, and then
 * call dismiss.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog $dialog;

    /**
     * Nothing is checked at construction.
     */
    public DismissClickListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Dialog dialog = this.$dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                dialog.dismiss();
                break;
            }
            default:
                Dialog dialog = this.$dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                dialog.dismiss();
        }

    }
}
