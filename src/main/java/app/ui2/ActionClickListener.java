/*
 * A click listener whose action depends on kind. Kinds 0 and 1 both dismiss the dialog held in
 * first and then run the callback held in second. Any other kind copies the string in second to
 * the clipboard through the context in first and shows a toast. The payload fields are cast
 * differently for each kind, so the caller must pass the types that kind expects.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import util.ToastUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls through to the clipboard
     * case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.first;
                Function0 callback = (Function0) this.second;
                dialog.dismiss();
                callback.invoke();
                return;
            case 1:
                Dialog dialog2 = (Dialog) this.first;
                Function0 callback2 = (Function0) this.second;
                dialog2.dismiss();
                callback2.invoke();
                return;
            default:
                // Copy the welfare code and confirm it to the user
                Context context = (Context) this.first;
                String code = (String) this.second;
                ToastUtils.copyToClipboard(context, code);
                ToastUtils.showToast("复制成功");
                return;
        }
    }
}
