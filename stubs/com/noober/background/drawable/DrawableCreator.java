// Stand-in for BackgroundLibrary's DrawableCreator, written for this project (the library is not
// served). Only the Builder setters the project calls; build() makes a framework GradientDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private Integer solidColor;
        private int[] gradientColors;
        private int gradientAngle = 0;
        private float cornersRadius = 0f;
        // order of the four-corner form: bottom-left, bottom-right, top-left, top-right
        private float[] corners;
        private Integer strokeColor;
        private float strokeWidth = 0f;
        private float sizeWidth = -1f;
        private float sizeHeight = -1f;

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[]{startColor, endColor};
            return this;
        }

        /** Angle in degrees, a multiple of 45, as in a shape's gradient: 0 runs left to right, 90 bottom to top. */
        public Builder setGradientAngle(int angle) {
            this.gradientAngle = angle;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            this.corners = null;
            return this;
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            this.corners = new float[]{bottomLeft, bottomRight, topLeft, topRight};
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setSizeWidth(float width) {
            this.sizeWidth = width;
            return this;
        }

        public Builder setSizeHeight(float height) {
            this.sizeHeight = height;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (corners != null) {
                float bl = corners[0], br = corners[1], tl = corners[2], tr = corners[3];
                // GradientDrawable takes x/y pairs clockwise from the top-left corner
                drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            } else if (cornersRadius > 0f) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeColor != null || strokeWidth > 0f) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor == null ? 0 : strokeColor);
            }
            if (sizeWidth >= 0f || sizeHeight >= 0f) {
                drawable.setSize(sizeWidth >= 0f ? Math.round(sizeWidth) : -1,
                        sizeHeight >= 0f ? Math.round(sizeHeight) : -1);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            int a = ((angle % 360) + 360) % 360;
            switch (a / 45) {
                case 1: return GradientDrawable.Orientation.BL_TR;
                case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3: return GradientDrawable.Orientation.BR_TL;
                case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5: return GradientDrawable.Orientation.TR_BL;
                case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
