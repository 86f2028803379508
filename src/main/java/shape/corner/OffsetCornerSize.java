/*
 * Corner size that adds a fixed offset to another corner size and clamps the sum at zero, with
 * nested offsets collapsed into one.
 */
package shape.corner;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize wrapped;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested offsets into a single one around the innermost size.
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).wrapped;
        }

        this.wrapped = cornerSize;
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OffsetCornerSize)) {
            return false;
        } else {
            OffsetCornerSize cornerSize = (OffsetCornerSize) obj;
            // After flattening, a chain and a single offset with the same sum around the same base
            // compare equal; wrapped must not be null here.
            return this.wrapped.equals(cornerSize.wrapped) && this.offset == cornerSize.offset;
        }
    }

    public final float getCornerSize(RectF rectF) {
        // The sum never drops below zero: a wrapped size of 4 with offset −6 gives 0, not −2.
        return Math.max(0.0F, this.wrapped.getCornerSize(rectF) + this.offset);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.offset)});
    }
}
