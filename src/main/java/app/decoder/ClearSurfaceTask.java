/*
 * Runnable that clears a VideoDecoder2's surface and closes its codec.
 */
package app.decoder;

import android.view.Surface;

public final class ClearSurfaceTask implements Runnable {
    public final VideoDecoder2 decoder;
    public final Surface surface;

    public ClearSurfaceTask(VideoDecoder2 videoDecoder, Surface surface) {
        decoder = videoDecoder;
        this.surface = surface;
    }

    @Override
    public void run() {
        // The identity check makes a clear for a surface that a newer one has already replaced do
        // nothing.
        if (decoder.surface == surface) {
            decoder.surface = null;
            FileLogger.i("PureVideoDecoder", StringUtils.newBuilder("id:").append(decoder.id).append(", decoder clearSurface").toString());
            decoder.closeCodec();
        }
    }
}
