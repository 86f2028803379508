package app.animation;

import android.view.animation.Interpolator;

import app.decoder.AppUtils;

/**
 * Interpolates linearly between samples spread evenly over 0..1, so values needs at least two
 * entries.
 */
public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Capped at length - 2 so that index + 1 stays in range. With 5 values the step is 0.25, and
        // input 0.6 gives index 2 and fraction 0.4.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float current = values[index];
        return AppUtils.lerp(values[index + 1], current, (input - (index * step)) / step, current);
    }
}
