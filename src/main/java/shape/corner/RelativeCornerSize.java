/*
 * Corner size that caps a stored value at half the shorter side of the bounds, with value-based
 * equality.
 */
package shape.corner;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The stored value acts as an absolute cap in the rectangle's units. With a value of 12 on
        // a 100 × 20 rectangle, the result is min(12, 50, 10) = 10.
        return Math.min(this.ratio, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        // Equality compares only the stored value, matching the hash below.
        return this.ratio == ((RelativeCornerSize) obj).ratio;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
