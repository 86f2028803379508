/*
 * Runnable that unpauses a VideoDecoder2 and restarts its pipeline.
 */
package app.decoder;

    public final class ResumeTask implements Runnable {
        public final VideoDecoder2 decoder;

        public ResumeTask(VideoDecoder2 videoDecoder) {
            decoder = videoDecoder;
        }

        @Override
        public void run() {
            // Cleared first so that InputFrameTask accepts frames again.
            decoder.paused = false;
            FileLogger.i("PureVideoDecoder", StringUtils.newBuilder("id:").append(decoder.id).append(", decoder resume, configured=")
                    .append(decoder.configured).append(", queueSize=").append(decoder.frameQueue.size()).toString());

            // Order: any pending flush first, then configuration, then draining frameQueue.
            VideoDecoder2.flushIfPending(decoder);
            VideoDecoder2.configureCodec(decoder);
            decoder.drainInput();
        }
    }
