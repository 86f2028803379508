/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, then re-applies the view's
 * own theme attribute on top so it keeps priority over the overlay.
 */
package material.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public final class ThemeOverlayUtils {
    public static final int[] ATTRS_THEME = new int[]{16842752, R.attr.theme};
    public static final int[] ATTRS_OVERLAY = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ATTRS_OVERLAY, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        // A zero id means no overlay is set; a wrapper that already carries the same theme id is
        // returned as is, so the overlay is not stacked twice.
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, ATTRS_THEME);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        resourceId = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // The first entry of ATTRS_THEME wins and R.attr.theme is only the fallback; applyStyle
        // with force true lets those values override the overlay's.
        if (resourceId2 == 0) {
            resourceId2 = resourceId;
        }
        if (resourceId2 != 0) {
            themeContextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return themeContextWrapper;
    }
}
