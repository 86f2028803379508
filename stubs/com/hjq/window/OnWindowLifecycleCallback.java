// Stand-in for EasyWindow's lifecycle callback (the type that setOnWindowLifecycleCallback takes),
// written for this project (the library is not served). Each method defaults to doing nothing.
package com.hjq.window;

public interface OnWindowLifecycleCallback {
    /** The window was added to the screen. */
    default void onWindowShow(EasyWindow<?> window) {
    }

    /** The window's place or size changed (after update(), e.g. at the end of a drag). */
    default void onWindowUpdate(EasyWindow<?> window) {
    }

    /** The window was taken off the screen. */
    default void onWindowCancel(EasyWindow<?> window) {
    }
}
