/*
 * Closes its dialog when clicked. Whatever int is stored in kind, the switch ends in the same
 * dismiss call, so the field does not alter what happens.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            default:
                Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                return;
        }
    }
}
