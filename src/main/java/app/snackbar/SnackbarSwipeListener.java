/*
 * Swipe-dismiss listener for a snackbar. onDismiss always throws a NullPointerException through
 * throw null, onDragStateChanged does nothing, and the snackbar field is not read here.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarSwipeListener implements SwipeDismissBehavior.OnDismissListener {
    public BaseTransientBottomBar snackbar;

    @Override // com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener
    public final void onDismiss(View view) {
        throw null;
    }

    // The copy kept no drag-state handling.
    @Override
    public final void onDragStateChanged(int state) {
    }
}
