package color;

import android.graphics.Color;

public final class ColorGradient {
    public int startColor;
    public int startRed;
    public int startGreen;
    public int startBlue;

    public int endColor;
    public int endRed;
    public int endGreen;
    public int endBlue;

    public ColorGradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.extractChannels();
    }

    /**
     * Interpolates each channel linearly; fraction 0 gives the start color and 1 the end color. The
     * added 0.5 rounds instead of truncating: red 0 to 255 at fraction 0.5 gives 128, not 127.
     */
    public final int blend(float fraction) {
        return Color.rgb(
                (int)((endRed - startRed) * fraction + 0.5 + startRed),
                (int)((endGreen - startGreen) * fraction + 0.5 + startGreen),
                (int)((endBlue - startBlue) * fraction + 0.5 + startBlue)
        );
    }

    /**
     * Must be called again after startColor or endColor changes, because blend reads only these
     * cached channels.
     */
    public final void extractChannels() {
        startRed = Color.red(startColor);
        startGreen = Color.green(startColor);
        startBlue = Color.blue(startColor);

        endRed = Color.red(endColor);
        endGreen = Color.green(endColor);
        endBlue = Color.blue(endColor);
    }
}
