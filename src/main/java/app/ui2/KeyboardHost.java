package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard where adjustResize does not work (e.g. a
 * full-screen window): SoftKeyboardListener sets the content view's height to the visible part of
 * the window on each layout pass.
 */
public final class KeyboardHost {
    public final View contentView;
    public final FrameLayout.LayoutParams layoutParams;
    /** The visible bottom seen last, so the height is set only when it changes. */
    public int lastBottom;

    public KeyboardHost(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardListener(this));
    }
}
