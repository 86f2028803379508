/*
 * Adds the system window's bottom, left and right insets to a view's relative padding and applies
 * it; the top inset is left out.
 */
package view.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class ViewInsetsPadder implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding insetsInfo) {
        insetsInfo.bottom += insets.getSystemWindowInsetBottom();
        // Direction value 1 is right-to-left; for example, in RTL a right inset of 48 adds 48 to
        // the start padding.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();
        // isRtl decides which of the left and right insets goes to start and which goes to end.
        insetsInfo.start += isRtl ? rightInset : leftInset;
        insetsInfo.end += isRtl ? leftInset : rightInset;
        insetsInfo.applyToView(view);
        // The insets are returned unchanged, so they are not consumed.
        return insets;
    }
}
