package app.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the login fragment's popup state however the popup was dismissed, whether by item click
 * or by a touch outside it.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PasswordLoginFragment owner;

    public PopupDismissListener(PasswordLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        PasswordLoginFragment owner = this.owner;
        int defaultMode = PasswordLoginFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Dropping the reference marks that no history popup is open.
        owner.popupWindow = null;
        owner.animateHistoryArrow(false);
    }
}
