/*
 * Concrete decoder that carries a CodecConfig with MIME type, size and codec-specific data for
 * initDecode to read, and guards decode2 so a failure ends the session instead of propagating.
 */
package app.videodecoder;

import java.util.List;

public final class ConfiguredVideoDecoder extends AbstractVideoDecoder {
    public ConfiguredVideoDecoder.CodecConfig config;

    public ConfiguredVideoDecoder(ConfiguredVideoDecoder.CodecConfig config, DecoderListener listener) {
        super(config.mimeType, listener);
        this.config = config;
    }

    @Override
    public final DecodeResult decode2(byte[] data, long presentationTimeUs) {
        // An inactive decoder returns ERROR, not the base method's PAUSE. Any exception from
        // queuing clears active, which makes the output thread stop and release the codec, and is
        // reported with code 100042.
        try {
            if (this.active) {
                return super.decode2(data, presentationTimeUs);
            }
        } catch (Exception e) {
            this.active = false;
            DecoderListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onError(100042, e);
            }
        }

        return DecodeResult.ERROR;
    }

    public static final class CodecConfig {
        public final int width;
        public final int height;
        public final String mimeType;
        public final List<byte[]> codecSpecificData;

        public CodecConfig(String mimeType, int width, int height, List codecSpecificData) {
            this.mimeType = mimeType;
            this.width = width;
            this.height = height;
            this.codecSpecificData = codecSpecificData;
        }
    }
}
