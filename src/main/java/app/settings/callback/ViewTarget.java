/*
 * Marker interface with no members, typed by a View subclass V.
 */
package app.settings.callback;

import android.view.View;

public interface ViewTarget<V extends View> {
}
