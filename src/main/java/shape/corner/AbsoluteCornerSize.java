/*
 * Corner size that returns the same fixed value whatever bounds it is given, with value-based
 * equality and hashing.
 */
package shape.corner;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        // Equality is plain float ==, so two instances built from the same size compare equal.
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    public final int hashCode() {
        // The hash is built from the boxed size, so instances with the same size give the same
        // hash.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
