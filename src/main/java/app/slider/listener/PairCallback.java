/*
 * A callback with two parameterless events and no result.
 */
package app.slider.listener;

public interface PairCallback<S> {
    void onFirst();
    void onSecond(); }
