/*
 * Wraps an Android MediaCodec video decoder that renders to a Surface. The constructor picks a
 * decoder for the MIME type, initDecode creates, configures and starts it and launches an
 * OutputThread, decode2 feeds in encoded frames, and release ends the session. The codec is shared
 * with the OutputThread, which drains output buffers and is the thread that stops and releases the
 * codec once active turns false. The volatile flags active and decoding, plus pendingError, carry
 * state between the caller's thread and that output thread. initDecode must run before decode2.
 */
package app.videodecoder;

import app.decoder.PhoneVoiceSwitchListener;
import app.decoder.RecommendSwitchListener;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class AbstractVideoDecoder {
    /**
     * When true, decode2 reads four trailer values from each frame and sends them to the listener
     * as a text record before queuing the frame.
     */
    public static boolean captureTimingEnabled = false;
    public final String mimeType;
    /**
     * Cleared by release or on a decode failure; the output thread loops while it is true and
     * releases the codec once it turns false.
     */
    public volatile boolean active;
    public DecoderListener listener;
    public MediaCodec codec;
    /**
     * While false the decoder is paused: decode2 returns PAUSE and the output thread sleeps
     * instead of draining.
     */
    public volatile boolean decoding = false;
    public Surface surface;
    /**
     * Set by the output thread when stopping or releasing the codec throws; release reports it and
     * clears it.
     */
    public volatile Exception pendingError;
    public ThreadChecker threadChecker;
    public OutputThread outputThread;
    /**
     * Elapsed-realtime milliseconds of the last successful queue, used for the receive gap; it
     * stays 0 until the first frame is queued.
     */
    public long lastQueueTime = 0L;
    /**
     * Set by the output thread after the first output frame has been reported to a listener.
     */
    public boolean firstFrameReported = false;

    // 构造函数中，会根据编码格式查找可用的MediaCodec解码器
    public String codecName = null;
    /**
     * Scans every codec in the system list for a decoder, not an encoder, that declares mimeType
     * and also offers one of the preferred color formats. The first match in list order wins, and
     * its name is stored so initDecode can create that exact codec. With no match, or with an
     * empty mimeType, codecName stays null and initDecode falls back to createDecoderByType.
     */
    public AbstractVideoDecoder(String mimeType, DecoderListener listener) {
        super();
        MediaCodecInfo codecInfo = null;
        this.codecName = null;
        this.mimeType = mimeType;
        this.listener = listener;

        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(mimeType)) {
            for (int index = 0; index < MediaCodecList.getCodecCount(); index++) {
                MediaCodecInfo candidate;
                try {
                    candidate = MediaCodecList.getCodecInfoAt(index);
                } catch (IllegalArgumentException e) {
                    Log.e("MediaCodecUtils", "Cannot retrieve decoder codec info", e);
                    candidate = null;
                }

                if (candidate != null && !candidate.isEncoder()) {
                    String[] supportedTypes = candidate.getSupportedTypes();
                    int typeCount = supportedTypes.length;
                    int typeIndex = 0;
                    boolean supportsType;

                    // Linear search of the codec's declared types; supportsType ends true only on
                    // an exact string match.
                    while (true) {
                        if (typeIndex >= typeCount) {
                            supportsType = false;
                            break;
                        }

                        if (mimeType.equals(supportedTypes[typeIndex])) {
                            supportsType = true;
                            break;
                        }

                        ++typeIndex;
                    }

                    // Type support alone is not enough: the codec must also list one of
                    // CodecColorFormats.supportedColorFormats, otherwise the scan moves on.
                    if (supportsType && CodecColorFormats.findColorFormat(CodecColorFormats.supportedColorFormats, candidate.getCapabilitiesForType(mimeType)) != null) {
                        codecInfo = candidate;
                        break;
                    }
                }
            }

            if (codecInfo != null) {
                this.codecName = codecInfo.getName();
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
                capabilities.getVideoCapabilities().getSupportedHeights();
                CodecColorFormats.findColorFormat(CodecColorFormats.supportedColorFormats, capabilities).intValue();
            }
        }

        this.active = false;
        this.decoding = false;
    }

    // Queues one encoded frame into the codec; returns PAUSE while decoding is paused
    public DecodeResult decode2(byte[] data, long presentationTimeUs) {
        if (this.decoding) {

            // Waits up to 500000 microseconds (half a second) for a free input buffer; a negative
            // index means none became free, and the frame is not queued.
            int inputIndex = this.codec.dequeueInputBuffer(500000L);
            if (inputIndex < 0) {
                Log.e("AVideoDecoder", "decode() - no HW buffers available; decoder falling behind");
                return DecodeResult.ERROR;
            } else {
                ByteBuffer buffer = this.codec.getInputBuffers()[inputIndex];
                // A frame larger than the buffer is refused whole rather than truncated.
                if (buffer.capacity() < data.length) {
                    Log.e("AVideoDecoder", "decode() - HW buffer too small");
                    return DecodeResult.ERROR;
                } else {
                    int length = data.length;
                    if (captureTimingEnabled) {
                        long captureTime = this.readTimestamp(data, length, 0);
                        long transferTime = this.readTimestamp(data, length, 1);
                        long encodeTime = this.readTimestamp(data, length, 2);
                        long sendGap = this.readTimestamp(data, length, 3);
                        long now = SystemClock.elapsedRealtime();
                        long lastQueue = this.lastQueueTime;
                        long receiveGap;
                        // A stored time below 10 ms counts as no previous queue, so the first
                        // frame reports a receive gap of 0.
                        if (lastQueue < 10L) {
                            receiveGap = 0L;
                        } else {
                            receiveGap = now - lastQueue;
                        }

                        StringBuilder builder = new StringBuilder();
                        builder.append("{video_cap_times:");
                        builder.append(captureTime);
                        builder.append(",video_trs_times:");
                        builder.append(transferTime);
                        builder.append(",video_enc_times:");
                        builder.append(encodeTime);
                        builder.append(",video_send_gap:");
                        builder.append(sendGap);
                        builder.append(",video_rec_gap:");
                        builder.append(receiveGap);
                        builder.append(",size:");
                        builder.append(length);
                        builder.append("}");
                        DecoderListener currentListener = this.listener;
                        if (currentListener != null) {
                            currentListener.onVideoCaptureInfo(builder.toString());
                        }
                    }

                    // Queues exactly data.length bytes at offset 0 with the caller's timestamp and
                    // no flags; lastQueueTime is updated only after the queue succeeds.
                    buffer.put(data);
                    this.codec.queueInputBuffer(inputIndex, 0, data.length, presentationTimeUs, 0);
                    this.lastQueueTime = SystemClock.elapsedRealtime();
                    return DecodeResult.OK;
                }
            }
        } else {
            return DecodeResult.PAUSE;
        }
    }

    // Reads an 8-byte value stored in reverse byte order in the frame's 32-byte trailer; -1 if the frame is too short
    public final long readTimestamp(byte[] data, int length, int fieldIndex) {
        long value = -1L;
        // Needs length above 32, so at least 33 bytes; otherwise -1 is returned.
        if (data != null && length > 0 && 32 < length) {
            byte[] reversed = new byte[8];

            // Bytes are written into reversed from its end, so the first byte read becomes the
            // lowest-order byte of the big-endian getLong; the source index comes from multiplyAdd
            // with fieldIndex, 8, length - 32 and i.
            for (int i = 0; i < 8; ++i) {
                reversed[8 - i - 1] = data[RecommendSwitchListener.multiplyAdd(fieldIndex, 8, length - 32, i)];
            }

            ByteBuffer buffer = ByteBuffer.allocate(8);
            buffer.put(reversed, 0, reversed.length);
            ((Buffer) buffer).flip();
            value = buffer.getLong();
        }

        return value;
    }

    /**
     * Needs a non-null surface and no running output thread; otherwise it logs and returns without
     * touching the codec. On success the codec renders to the surface, is started, and is handed
     * to a new OutputThread, with active and decoding both set true.
     */
    public final void initDecode(Surface outputSurface, int width, int height) throws IOException {
        if (outputSurface == null) {
            Log.e("AVideoDecoder", "initDecode called while the surface is null");
        } else {
            this.surface = outputSurface;
            if (this.outputThread != null) {
                Log.e("AVideoDecoder", "initDecode called while the codec is already running");
            } else {
                // 创建解码器
                if (!TextUtils.isEmpty(this.codecName)) {
                    // A codec found by the constructor is preferred; otherwise the platform picks
                    // a decoder for the MIME type.
                    this.codec = MediaCodec.createByCodecName(this.codecName);
                } else if (!TextUtils.isEmpty(this.mimeType)) {
                    this.codec = MediaCodec.createDecoderByType(this.mimeType);
                }

                if (this.listener != null) {
                    this.listener.onDecodeName(this.codec.getName());
                }

                String mimeType = this.mimeType;
                // The cast means initDecode expects this object to be a ConfiguredVideoDecoder,
                // whose config supplies the codec-specific data.
                ConfiguredVideoDecoder CVD = (ConfiguredVideoDecoder) this;

                MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);

                ConfiguredVideoDecoder.CodecConfig config = CVD.config;
                int maxInputSize;
                if (config != null) {
                    List specificData = config.codecSpecificData;
                    if (specificData != null && specificData.size() > 0) {
                        List buffers = CVD.config.codecSpecificData;
                        // Each non-null entry is set under a key built from "csd-" and its list
                        // index, so a null entry is skipped without renumbering the entries after
                        // it.
                        for (int index = 0; index < buffers.size(); ++index) {
                            if (buffers.get(index) != null) {
                                String key = PhoneVoiceSwitchListener.concatInt("csd-", index);
                                format.setByteBuffer(key, ByteBuffer.wrap((byte[]) buffers.get(index)));
                            }
                        }
                    }
                }

                // On this device model max-input-size is left unset, because -1 fails the check
                // below.
                if ("BRAVIA 4K 2015".equals(Build.MODEL)) {
                    maxInputSize = -1;
                } else {
                    // Rounds each dimension up to 16-pixel blocks and allows 3/4 byte per pixel;
                    // for 1920x1080 that is 120 by 68 blocks, and 120*68*256*3/4 = 1566720 bytes.
                    width = (width + 16 - 1) / 16;
                    height = (height + 16 - 1) / 16;
                    maxInputSize = (width + 0) * (height + 0) * 16 * 16 * 3 / 4;
                }

                if (maxInputSize > 0) {
                    format.setInteger("max-input-size", maxInputSize);
                }

                // A priority of 0 asks MediaCodec for real-time handling.
                format.setInteger("priority", 0);

                // 配置解码器
                try {
                    this.codec.configure(format, outputSurface, null, 0);
                    this.codec.start();
                } catch (RuntimeException e) {
                    this.codec.release();
                    this.codec = null;
                    throw e;
                }
                this.active = true;
                this.decoding = true;

                // The thread starts only after active and decoding are set, because its loop exits
                // at once if active is false.
                this.outputThread = new OutputThread(this);
                this.outputThread.start();
                Log.d("AVideoDecoder", "initDecodeInternal done");

            }
        }
    }

    /**
     * Clears active so the output thread leaves its loop and stops and releases the codec itself,
     * then waits for that thread. Returns TIMEOUT if the thread is still alive after about 5
     * seconds, ERROR if it recorded pendingError, and OK otherwise; a call while not active
     * returns OK. On every path the surface and listener are dropped and decoding is cleared.
     */
    public final DecodeResult release() {
        DecodeResult result;
        if (!this.active) {
            Log.d("AVideoDecoder", "release: Decoder is not running.");
            result = DecodeResult.OK;
        } else {
            stopping: {
                try {
                    this.active = false;
                    Thread thread = this.outputThread;
                    long startTime = SystemClock.elapsedRealtime();
                    boolean interrupted = false;
                    long remaining = 5000L;

                    // Wait up to 5 seconds for the output thread to release the codec
                    while (remaining > 0L) {
                        try {
                            thread.join(remaining);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An interrupt shortens the wait to whatever is left of the 5 seconds;
                            // the thread's interrupt flag is restored once waiting ends rather
                            // than ending the wait early.
                            remaining = 5000L - (SystemClock.elapsedRealtime() - startTime);
                            interrupted = true;
                            continue;
                        }
                        break;
                    }

                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }

                    boolean stopped;
                    try {
                        stopped = !thread.isAlive();
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopped = false;
                    }

                    if (!stopped) {
                        Log.e("AVideoDecoder", "Media decoder release timeout", new RuntimeException());
                        result = DecodeResult.TIMEOUT;
                        break stopping;
                    }

                    if (this.pendingError != null) {
                        Log.e("AVideoDecoder", "Media decoder release error", new RuntimeException(this.pendingError));
                        this.pendingError = null;
                        result = DecodeResult.ERROR;
                        break stopping;
                    }
                } finally {
                    // Runs even on timeout or error, so this object forgets the codec and the
                    // thread while a timed-out thread may still be releasing the codec.
                    this.codec = null;
                    this.outputThread = null;
                }

                result = DecodeResult.OK;
            }
        }

        if (this.surface != null) {
            this.surface = null;
        }

        this.listener = null;
        this.decoding = false;
        return result;
    }
}
