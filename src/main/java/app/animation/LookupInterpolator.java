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
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // Capped at length - 2 so that min + 1 stays in range. With 5 values the step is 0.25, and
        // f 0.6 gives index 2 and fraction 0.4.
        int min = Math.min((int) ((table.length - 1) * f), table.length - 2);
        float stepSize = this.step;
        float[] samples = this.values;
        float current = samples[min];
        return AppUtils.lerp(samples[min + 1], current, (f - (min * stepSize)) / stepSize, current);
    }
}
