/*
 * A contract for one callback that takes no argument and returns nothing.
 */
package app.slider.listener;

public interface SimpleCallback<S> {
    void invoke();
}
