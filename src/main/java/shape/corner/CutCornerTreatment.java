/*
 * Corner treatment that replaces the straight edge with a three-point pointed path around a given
 * center, sized by a stored length.
 */
package shape.corner;

import com.google.android.material.shape.ShapePath;

public final class CutCornerTreatment  extends CornerTreatment {
    public final float cutSize;

    public CutCornerTreatment(float size) {
      // The stored size is slightly below the given one, so 10 becomes 9.999.
      this.cutSize = size - 0.001F;
    }

    // Traces a pointed tip of radius cutSize centred at center.
    @Override
    public final void drawEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // With s = cutSize and h = √2·s/2, the start is (center − h, √(s² − h²) − (√2·s − s)). For
        // s = 10 that is about (center − 7.071, 7.071 − 4.142) = (center − 7.071, 2.929).
        shapePath.reset(center - (float) (Math.sqrt(2.0D) * (double) cutSize / 2.0D), (float) Math.sqrt(Math.pow((double) cutSize, 2.0D) - Math.pow((float) (Math.sqrt(2.0D) * (double) cutSize / 2.0D), 2.0D)) + (float) (-(Math.sqrt(2.0D) * (double) cutSize - (double) cutSize)));
        // The middle point lies at y = −(√2 − 1)·s, about −4.142 for s = 10, directly above
        // center.
        shapePath.lineTo(center, (float) (-(Math.sqrt(2.0D) * (double) cutSize - (double) cutSize)));
        // The end point mirrors the start across center, at x = center + h with the same y.
        shapePath.lineTo(center + (float) (Math.sqrt(2.0D) * (double) cutSize / 2.0D), (float) Math.sqrt(Math.pow((double) cutSize, 2.0D) - Math.pow((float) (Math.sqrt(2.0D) * (double) cutSize / 2.0D), 2.0D)) + (float) (-(Math.sqrt(2.0D) * (double) cutSize - (double) cutSize)));
    }
}
