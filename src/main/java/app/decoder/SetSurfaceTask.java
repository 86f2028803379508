/*
 * Runnable that installs a new output surface, possibly null, on a VideoDecoder2 and rebuilds its
 * codec.
 */
package app.decoder;

import android.view.Surface;

public final class SetSurfaceTask implements Runnable {
    public final VideoDecoder2 decoder;
    public final Surface surface;

    public SetSurfaceTask(VideoDecoder2 videoDecoder, Surface surface) {
        decoder = videoDecoder;
        this.surface = surface;
    }

    @Override
    public void run() {
        decoder.surface = surface;
        FileLogger.i("PureVideoDecoder", StringUtils.newBuilder("id:").append(decoder.id)
                .append(", decoder setSurface, surfaceValid=").append(decoder.surface != null && decoder.surface.isValid()).toString());
        // The codec is closed even when the surface is unchanged, then configured again with the
        // current surface.
        decoder.closeCodec();
        VideoDecoder2.configureCodec(decoder);
    }
}
