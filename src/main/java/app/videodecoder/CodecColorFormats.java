/*
 * Holds a preference-ordered list of color format constants and a lookup that returns the first of
 * them that a codec's capabilities also list.
 */
package app.videodecoder;

import android.media.MediaCodecInfo;

public final class CodecColorFormats {
    public static final int[] supportedColorFormats = new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar, MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar, 2141391873, 2141391874, 2141391875, 2141391876};

    /**
     * The outer loop runs in preference order, so a codec listing both SemiPlanar and Planar
     * yields Planar, which comes first; null means no overlap.
     */
    public static Integer findColorFormat(int[] preferredFormats, MediaCodecInfo.CodecCapabilities capabilities) {
        int preferredCount = preferredFormats.length;

        for (int i = 0; i < preferredCount; ++i) {
            int preferred = preferredFormats[i];
            int[] colorFormats = capabilities.colorFormats;
            int formatCount = colorFormats.length;

            for (int j = 0; j < formatCount; ++j) {
                if (colorFormats[j] == preferred) {
                    return colorFormats[j];
                }
            }
        }

        return null;
    }
}
