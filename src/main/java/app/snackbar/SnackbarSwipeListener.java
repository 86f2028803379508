package app.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Swipe callback from SwipeDismissBehavior, tied to the bar held in snackbar.
 */
public final class SnackbarSwipeListener implements SwipeDismissBehavior.b_2 {
    public BaseTransientBottomBar snackbar;

    @Override // com.google.android.material.behavior.SwipeDismissBehavior.b_2
    public final void a(View view) {
        throw null;
    }
}
