// Stand-in for EasyWindow's draggable-rule base, written for this project (the library is not served).
// A rule is given every touch on the window (onTouch) and moves it through the window's layout params.
package com.hjq.window.draggable;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public abstract class AbstractWindowDraggableRule {
    private EasyWindow<?> window;

    /** Called by EasyWindow when the rule is set on it. */
    public void start(EasyWindow<?> window) {
        this.window = window;
    }

    public EasyWindow<?> getWindow() {
        return window;
    }

    /** Sees a touch on the window; returns true while the window is being dragged (children lose the touch). */
    public abstract boolean onTouch(View view, MotionEvent event);

    /** Moves the window so that its top-left corner is at (x, y) in the Activity's window, kept inside it. */
    protected void moveTo(int x, int y) {
        if (window == null) return;
        View decor = window.getDecorView();
        // the area is the Activity's window, over which this one floats
        View screen = window.getContext() instanceof Activity
                ? ((Activity) window.getContext()).getWindow().getDecorView() : decor.getRootView();
        Rect bounds = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        int maxX = Math.max(bounds.width() - decor.getWidth(), 0);
        int maxY = Math.max(bounds.height() - decor.getHeight(), 0);
        WindowManager.LayoutParams params = window.getWindowParams();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = Math.min(Math.max(x, 0), maxX);
        params.y = Math.min(Math.max(y, 0), maxY);
        window.update();
    }

    /** Puts the rule's window back inside the screen after its size or the screen changed (posted). */
    public static void b(AbstractWindowDraggableRule rule) {
        EasyWindow<?> window = rule.window;
        if (window == null || !window.isShowing()) return;
        WindowManager.LayoutParams params = window.getWindowParams();
        if (params.gravity == (Gravity.TOP | Gravity.START)) {
            rule.moveTo(params.x, params.y);
        }
    }
}
