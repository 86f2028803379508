/*
 * Eases out with f(t) = (t - 1)^5 + 1, so f(0) = 0, f(1) = 1 and f(0.5) = 0.96875. It is stateless
 * and shared through INSTANCE.
 */
package app.widget.listener;

import android.view.animation.Interpolator;

public final class SwipeInterpolator implements Interpolator {

    public static final SwipeInterpolator INSTANCE = new SwipeInterpolator();

    @Override
    public final float getInterpolation(float fraction) {
        fraction -= 1.0f;
        return (fraction * fraction * fraction * fraction * fraction) + 1.0f;
    }

}
