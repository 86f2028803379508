package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import util.ToastUtils;

/**
 * The roles of first and second depend on kind: 0 and 1 take a Dialog and a Function0, others a
 * Context and the text to copy.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.first;
                Function0 function0 = (Function0) this.second;
                // The dialog is dismissed first, so the callback runs with it already closed.
                dialog.dismiss();
                function0.invoke();
                return;
            case 1:
                Dialog dialog2 = (Dialog) this.first;
                Function0 function02 = (Function0) this.second;
                dialog2.dismiss();
                function02.invoke();
                return;
            default:
                // Copy the welfare code and confirm it to the user
                Context context = (Context) this.first;
                String str = (String) this.second;
                ToastUtils.copyToClipboard(context, str);
                ToastUtils.showToast("复制成功");
                return;
        }
    }
}
