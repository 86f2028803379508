/*
 * Parses one H.264 or HEVC frame for a VideoDecoder2 and queues it for decoding. A first
 * start-code scan stores parameter-set NAL units as codec config and stops at the first slice.
 * Frames without a slice are dropped. A second scan marks the frame as key if it holds an IDR
 * unit. The frame then goes to pendingFrames or frameQueue, after which a pending flush and codec
 * configuration are retried.
 */
package app.decoder;

public final class InputFrameTask implements Runnable {
    public final int count;
    public final VideoDecoder2 decoder;
    public final byte[] payload;
    public final int start;
    /**
     * Frame type code: 0, 1 and 2 may carry codec config. When the payload holds no start code, 0
     * and 1 count as key frames and 2 and 3 as slices.
     */
    public final int offset;

    public InputFrameTask(VideoDecoder2 videoDecoder, byte[] payload, int count, int offset) {
        decoder = videoDecoder;
        this.payload = payload;
        // Payload bytes are read from index 1 on, so byte 0 is never parsed; the frame spans count
        // bytes from there.
        start = 1;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Input is ignored entirely while the decoder is stopped or paused, so no frame is
        // counted.
        if (decoder.running && !decoder.paused) {
            boolean takesCodecConfig = offset == 0 || offset == 1 || offset == 2;
            int end = count + start;
            boolean hasSlice = false;
            // Set once any NAL unit that is not a slice has been seen
            boolean sawOtherNal = false;
            int nalStart = decoder.findStartCode(payload, start, end);
            while (nalStart >= 0) {
                // header is the index of the NAL header byte just past the start code; the unit
                // runs to the next start code or to end.
                int header = decoder.startCodeLength(payload, nalStart) + nalStart;
                int next = decoder.findStartCode(payload, header, end);
                int nalEnd = next >= 0 ? next : end;
                if (header < nalEnd) {
                    int firstByte = payload[header];
                    // Example: header byte 64 gives HEVC type (64 & 126) >> 1 = 32 (VPS); byte 103
                    // gives H.264 type 103 & 31 = 7 (SPS).
                    int h265Type = (firstByte & 126) >> 1;
                    int h264Type = firstByte & 31;
                    boolean isHevc = "video/hevc".equals(decoder.mime);
                    if (takesCodecConfig && isHevc && h265Type == 32 && decoder.isValidNal(payload, header, nalEnd)) {
                        // Stored parameter sets keep their start code, since copyRange begins at
                        // nalStart.
                        decoder.setCsd("h265 vps", decoder.copyRange(payload, nalStart, nalEnd), 2);
                    } else if (takesCodecConfig && isHevc && h265Type == 33 && decoder.isValidNal(payload, header, nalEnd)) {
                        decoder.setCsd("h265 sps", decoder.copyRange(payload, nalStart, nalEnd), 3);
                    } else if (takesCodecConfig && isHevc && h265Type == 34 && decoder.isValidNal(payload, header, nalEnd)) {
                        decoder.setCsd("h265 pps", decoder.copyRange(payload, nalStart, nalEnd), 4);
                    } else if (takesCodecConfig && !isHevc && h264Type == 7) {
                        byte[] sps = decoder.copyRange(payload, nalStart, nalEnd);
                        // Only the H.264 SPS is passed to parseSps before it is stored.
                        decoder.parseSps(sps);
                        decoder.setCsd("h264 sps", sps, 0);
                    } else if (takesCodecConfig && !isHevc && h264Type == 8) {
                        decoder.setCsd("h264 pps", decoder.copyRange(payload, nalStart, nalEnd), 1);
                    } else if (takesCodecConfig && !isHevc && h265Type == 32 && decoder.isValidNal(payload, header, nalEnd)) {
                        // HEVC parameter sets seen while mime is not HEVC are kept aside and
                        // handed to tryHevcConfig.
                        decoder.pendingHevcVps = decoder.copyRange(payload, nalStart, nalEnd);
                        decoder.tryHevcConfig();
                    } else if (takesCodecConfig && !isHevc && h265Type == 33 && decoder.isValidNal(payload, header, nalEnd)) {
                        decoder.pendingHevcSps = decoder.copyRange(payload, nalStart, nalEnd);
                        decoder.tryHevcConfig();
                    } else if (takesCodecConfig && !isHevc && h265Type == 34 && decoder.isValidNal(payload, header, nalEnd)) {
                        decoder.pendingHevcPps = decoder.copyRange(payload, nalStart, nalEnd);
                        decoder.tryHevcConfig();
                    } else if (takesCodecConfig && isHevc && h264Type == 7) {
                        // Likewise, H.264 parameter sets seen while mime is HEVC go to the pending
                        // AVC fields.
                        decoder.pendingAvcSps = decoder.copyRange(payload, nalStart, nalEnd);
                        decoder.tryH264Config();
                    } else if (takesCodecConfig && isHevc && h264Type == 8) {
                        decoder.pendingAvcPps = decoder.copyRange(payload, nalStart, nalEnd);
                        decoder.tryH264Config();
                    } else if ("video/hevc".equals(decoder.mime) ? h265Type >= 0 && h265Type <= 31 : h264Type >= 1 && h264Type <= 5) {
                        hasSlice = true;
                        break;
                    }
                }
                sawOtherNal = true;
                nalStart = next;
            }
            // Without any NAL unit the frame type decides
            if (!hasSlice && !sawOtherNal && (offset == 2 || offset == 3)) {
                hasSlice = true;
            }
            if (!hasSlice) {
                return;
            }
            // Counted only once the frame is known to carry a slice.
            decoder.receivedFrames = decoder.receivedFrames + 1;
            boolean flushPending = decoder.flushPending;
            boolean keyFrame = false;
            boolean sawNonKeyNal = false;
            int nalPos = decoder.findStartCode(payload, start, end);
            while (nalPos >= 0) {
                int naluStart = decoder.startCodeLength(payload, nalPos) + nalPos;
                nalPos = decoder.findStartCode(payload, naluStart, end);
                int naluEnd = nalPos >= 0 ? nalPos : end;
                if (naluStart < naluEnd) {
                    if ("video/hevc".equals(decoder.mime)) {
                        int nalType = (payload[naluStart] >> 1) & 63;
                        // HEVC types 19 and 20 are IDR pictures; H.264 type 5 below is an IDR
                        // slice.
                        if (nalType == 19 || nalType == 20) {
                            keyFrame = true;
                            break;
                        }
                    } else if ((payload[naluStart] & 31) == 5) {
                        keyFrame = true;
                        break;
                    }
                }
                sawNonKeyNal = true;
            }
            // Without any NAL unit the frame type decides
            if (!keyFrame && !sawNonKeyNal) {
                keyFrame = offset == 0 || offset == 1;
            }
            VideoDecoder2.FrameItem frameItem = new VideoDecoder2.FrameItem(payload, start, count, keyFrame);
            // Before configuration or while a flush is pending, frames wait in pendingFrames, kept
            // to 240 by dropping the oldest.
            if (!(decoder.configured && !flushPending)) {
                if (decoder.pendingFrames.size() >= 240) {
                    decoder.pendingFrames.poll();
                }
                decoder.pendingFrames.offer(frameItem);
            } else if (decoder.frameQueue.size() >= 240) {
                FileLogger.w("PureVideoDecoder", StringUtils.newBuilder("id:").append(decoder.id)
                        .append(", decoder input backlog overflow, queueSize=").append(decoder.frameQueue.size())
                        .append(", maxQueueSize=").append(240)
                        .append(", receivedFrames=").append(decoder.receivedFrames)
                        .append(", queuedFrames=").append(decoder.queuedFrames).toString());
                return;
            } else {
                decoder.frameQueue.offer(frameItem);
                decoder.drainInput();
            }

            // Both are retried after every accepted frame, whichever queue took it.
            VideoDecoder2.flushIfPending(decoder);
            VideoDecoder2.configureCodec(decoder);
            // Logs every 30th received frame, e.g. the 30th, 60th and 90th.
            if (decoder.receivedFrames % 30 == 0) {
                FileLogger.v("PureVideoDecoder", StringUtils.newBuilder("id:").append(decoder.id)
                        .append(", decoder receivedFrames, receivedFrames=").append(decoder.receivedFrames).append(", queueSize=")
                        .append(decoder.frameQueue.size()).append(", configured=").append(decoder.configured)
                        .append(", pendingFrames=").append(decoder.pendingFrames.size()).toString());
            }
        }
    }
}
