/*
 * Corner treatment that draws its corner as a path from the left edge to the top edge, scaled by
 * interpolation.
 */
package shape.corner;

import com.google.android.material.shape.ShapePath;

public final class RoundedCornerTreatment  extends CornerTreatment {

    @Override
    public final void drawCornerPath(ShapePath shapePath, float interpolation, float size) {
        // The path starts at (0, size·interpolation), with start and sweep angles of 180 and 90.
        shapePath.reset(0.0f, size * interpolation, 180.0f, 90.0f);
        double radius = size;
        double scale = interpolation;
        // sin 90° is 1 and sin 0° is 0, so the target is (size·interpolation, 0); for size 8 and
        // interpolation 0.5, the path runs from (0, 4) to (4, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * radius * scale), (float) (radius * Math.sin(Math.toRadians(0.0d)) * scale));
    }
}
