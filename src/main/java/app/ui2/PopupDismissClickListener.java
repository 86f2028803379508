/*
 * Click handler that closes a popup window; both variants do exactly the same thing.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final int variant;
    public final PopupWindow $popup;

    /**
     * The popup is stored as given and only checked for null on a click.
     */
    public PopupDismissClickListener(PopupWindow popup, int variant) {
        this.variant = variant;
        this.$popup = popup;
    }

    @Override
    public final void onClick(View view) {
        if (this.variant == 0) {
            PopupWindow popupWindow = this.$popup;
            // checkNotNullParameter throws NullPointerException for a null popup. dismiss runs
            // only while the popup is showing, so a repeated click does nothing.
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            PopupWindow popupWindow = this.$popup;
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

    }
}
