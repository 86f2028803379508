/*
 * Layout listener that shrinks the host's content view to the visible part of the window when the
 * keyboard covers it, and sets it back to full height otherwise. It acts only when the visible
 * bottom edge has moved since the last layout.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardHost host;

    public SoftKeyboardListener(KeyboardHost host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardHost host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Rect rect = new Rect();
        host.contentView.getWindowVisibleDisplayFrame(rect);
        int bottom = rect.bottom;
        if (bottom != host.lastBottom) {
            int height = host.contentView.getRootView().getHeight();
            // the keyboard is treated as shown when it covers more than a quarter of the root view
            if (height - bottom > height / 4) {
                // This equals bottom. Example: root 2000, bottom 1200, covered 800 > 500, so the
                // height becomes 1200.
                host.layoutParams.height = height - (height - bottom);
            } else {
                host.layoutParams.height = height;
            }

            host.contentView.requestLayout();
            host.lastBottom = bottom;
        }
    }
}
