/*
 * Callbacks through which the decoder and its output thread report codec name, timing, format,
 * frames and errors.
 */
package app.videodecoder;

import android.media.MediaFormat;

public interface DecoderListener {
    void onFirstFrame(int width, int height);

    void onFrameChanged(MediaFormat format);

    void collectDecodeTime(int decodeTime);

    void onError(int code, Exception error);

    void onVideoCaptureInfo(String info);

    void onDecodeName(String name);
}
