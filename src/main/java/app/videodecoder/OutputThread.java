/*
 * Drains the decoder's MediaCodec output on its own thread, renders each frame to the configured
 * surface, and reports format changes, the first frame's size and the decode time to the listener.
 * It polls while active is true and sleeps 200 ms whenever decoding is paused. When active turns
 * false, through release or an error here, it stops and releases the codec itself and records any
 * failure in pendingError for release to read.
 */
package app.videodecoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

public final class OutputThread extends Thread {
    public final AbstractVideoDecoder decoder;

    public OutputThread(AbstractVideoDecoder decoder) {
        super("AndroidVideoDecoder.outputThread");
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        // The checker is created on this thread, which binds the codec work below to the output
        // thread.
        decoder.threadChecker = new ThreadChecker();

        while (decoder.active) {
            if (!decoder.decoding) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                AbstractVideoDecoder videoDecoder = this.decoder;
                videoDecoder.threadChecker.checkThread();

                try {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    // The wait is capped at 100000 microseconds, so the active flag is rechecked
                    // about ten times a second.
                    int outputIndex = videoDecoder.codec.dequeueOutputBuffer(info, 100000L);
                    // -2: the output format has changed
                    if (outputIndex == -2) {
                        DecoderListener listener = videoDecoder.listener;
                        if (listener != null) {
                            MediaFormat format = videoDecoder.codec.getOutputFormat();
                            listener.onFrameChanged(format);
                        }
                    } else if (outputIndex < 0) {
                        // Other negative results, such as no buffer ready within the timeout, are
                        // only logged.
                        Log.v("AVideoDecoder", "dequeueOutputBuffer returned " + outputIndex);
                    } else {
                        // The flag is set only after a listener has received the report, so with
                        // no listener the check repeats on later frames.
                        if (!videoDecoder.firstFrameReported) {
                            DecoderListener listener = videoDecoder.listener;
                            if (listener != null) {
                                MediaFormat format = videoDecoder.codec.getOutputFormat();
                                listener.onFirstFrame(format.getInteger(MediaFormat.KEY_WIDTH),
                                        format.getInteger(MediaFormat.KEY_HEIGHT));
                                videoDecoder.firstFrameReported = true;
                            }
                        }

                        // Passing true renders the buffer to the surface before it goes back to
                        // the codec.
                        videoDecoder.codec.releaseOutputBuffer(outputIndex, true);
                        int decodeTime = (int)(SystemClock.elapsedRealtime() - info.presentationTimeUs);
                        DecoderListener listener = videoDecoder.listener;
                        if (listener != null) {
                            listener.collectDecodeTime(decodeTime);
                        }
                    }
                } catch (Exception e) {
                    // Clearing active ends the loop, so any output error leads straight to the
                    // codec release below.
                    videoDecoder.active = false;
                    DecoderListener listener = videoDecoder.listener;
                    if (listener != null) {
                        listener.onError(100043, e);
                    }
                }
            }
        }

        AbstractVideoDecoder videoDecoder = this.decoder;
        videoDecoder.threadChecker.checkThread();
        Log.d("AVideoDecoder", "Releasing MediaCodec on output thread");

        try {
            videoDecoder.codec.stop();
            videoDecoder.codec.release();
        } catch (Exception e) {
            videoDecoder.pendingError = e;
            DecoderListener listener = videoDecoder.listener;
            if (listener != null) {
                listener.onError(100044, e);
            }
        } finally {
            // Done in finally, so no checker stays bound to this finished thread even when stop or
            // release throws.
            videoDecoder.threadChecker.owner = null;
            videoDecoder.threadChecker = null;
        }

        Log.d("AVideoDecoder", "Release on output thread done");
    }
}
