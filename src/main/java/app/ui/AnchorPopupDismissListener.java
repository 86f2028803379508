/*
 * Clears the anchor view's selected state when a popup is dismissed. If the owner still tracks
 * this same popup, it also clears the owner's popup and anchor references.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorPopupDismissListener implements PopupWindow.OnDismissListener {
    public final View anchor;
    public final NorriNiaMenuDialogFragment owner;
    public final PopupWindow popup;

    public AnchorPopupDismissListener(View view, NorriNiaMenuDialogFragment norriNiaMenuDialogFragment, PopupWindow popupWindow) {
        this.anchor = view;
        this.owner = norriNiaMenuDialogFragment;
        this.popup = popupWindow;
    }

    @Override
    public final void onDismiss() {
        View anchor = this.anchor;
        NorriNiaMenuDialogFragment this$0 = this.owner;
        PopupWindow popup = this.popup;
        int i = NorriNiaMenuDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(anchor, "$anchor");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(popup, "$popup");
        anchor.setSelected(false);
        // Identity check: if the owner has already moved on to a newer popup, this late dismissal
        // leaves that popup and its anchor untouched.
        if (this$0.getPopupWindow() == popup) {
            this$0.setPopupWindow(null);
            this$0.setAnchorView(null);
        }
    }
}
