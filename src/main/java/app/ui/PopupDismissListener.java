/*
 * When the history popup closes, sets the fragment's popupWindow reference to null and calls
 * animateHistoryArrow with false.
 */
package app.ui;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final LoginPwdFragment owner;

    public PopupDismissListener(LoginPwdFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        LoginPwdFragment owner = this.owner;
        int defaultMode = LoginPwdFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.popupWindow = null;
        owner.animateHistoryArrow(false);
    }
}
