/*
 * Describes a sized, counted frame source read one frame at a time as Bitmaps, plus a pixel
 * buffer.
 */
package app.media.frame;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameSource {
    void clear();

    int getCurrentIndex();

    int getFrameCount();

    int getHeight();

    ByteBuffer getPixelBuffer();

    Bitmap getNextFrame();

    int getWidth();

    void prepare();

    public interface FrameMarker {
    }
}
