/*
 * Creates and configures an H.264 ("video/avc") MediaCodec encoder that takes frames through an
 * input Surface and passes encoded output to a listener. createEncoderSurface builds the codec
 * only when none exists. When a change of encoder is requested it tries the first name in the
 * static codecNames list; if no codec results, it creates one by MIME type and refills that list
 * from findAvcEncoderNames. The current codec's name is then dropped from the list so the next
 * change tries another. It configures the codec from config bitrate, fps and i-frame interval and
 * returns its input surface, while EncoderCallback delivers each output buffer, moves the shared
 * video state from 2 to 3 and counts consecutive failures in errorCount.
 */
package video.encode;

import app.camera.CameraController;
import app.camera.CameraController.EncodeSink;
import app.camera.CloudPhoneHelper;
import app.camera.EncodeListener;
import app.decoder.StringUtils;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;


import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class VideoEncoder {
    public MediaCodec codec;
    public volatile boolean released, paused;
    /**
     * Shared by every instance; holds the candidate encoder names still left to try, or null when
     * none were found.
     */
    public static ArrayList codecNames;
    public EncodeListener outputListener;
    public boolean outputStarted;
    public Surface inputSurface;
    public CameraParamsBean config;
    /**
     * Counts consecutive output failures; it is reset after each delivered buffer and after each
     * configuration.
     */
    public int errorCount = 0;

    public VideoEncoder(CameraParamsBean config) {
        this.config = config;
        this.outputStarted = false;
    }

    /**
     * Returns null when config is missing, the shared pause flag is set, or creation by type
     * fails. An existing codec is reused and configured again rather than recreated.
     */
    public final Surface createEncoderSurface(Size size, boolean changeEncodeType) {
        inputSurface = null;
        if (config == null || CloudPhoneHelper.isPaused) {
            return inputSurface;
        }
        CameraController.logMessage(StringUtils.newBuilder("createVideoEncode isPaused: ").append(CloudPhoneHelper.isPaused).append(", mCodec: ").append(codec).append(", needChageEncodeType: ").append(changeEncodeType).toString());
        if (codec == null) {
            String codecName = null;
            // A name is picked only for a requested change with a non-empty list; a failed by-name
            // creation leaves codec null, so creation by type follows.
            if (changeEncodeType && codecNames != null && this.codecNames.size() > 0) {
                codecName = (String) this.codecNames.get(0);
            }
            if (!TextUtils.isEmpty(codecName)) {
                try {
                    CameraController.logMessage("createVideoEncode create by name: " + codecName);
                    this.codec = MediaCodec.createByCodecName(codecName);
                    CameraController.logMessage("createVideoEncode1 encode type: " + this.codec.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (this.codec == null) {
                try {
                    CameraController.logMessage("createVideoEncode create by type: video/avc");
                    this.codec = MediaCodec.createEncoderByType("video/avc");
                    CameraController.logMessage("createVideoEncode encode type: " + this.codec.getName());
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return null;
                }
                try {
                    // The list is refreshed only after creation by type, and it becomes null when
                    // no encoder qualifies.
                    codecNames = (ArrayList) findAvcEncoderNames();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        CameraController.logMessage(StringUtils.newBuilder("createVideoEncode isPaused: ").append(CloudPhoneHelper.isPaused).toString());
        // The pause flag is checked again after creation; returning here keeps the codec for a
        // later call.
        if (CloudPhoneHelper.isPaused) {
            return null;
        }
        if (this.codecNames != null) {
            // For example, a list of A and B with codec A leaves B, which the next change request
            // will try.
            this.codecNames.remove(this.codec.getName());
        }
        CameraController.logMessage(StringUtils.newBuilder("e").append(" createVideoEncode bitrate: ").append(this.config.bitrate).append(", fps: ").append(this.config.fps).append(", gop: ").append(this.config.iFrameInterval).append(", resolution: ").append(size.getWidth()).append(" x ").append(size.getHeight()).append(", mCodec: ").append(this.codec).toString());
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", size.getWidth(), size.getHeight());
        format.setInteger("color-format", 2130708361);
        format.setInteger("bitrate", this.config.bitrate);
        format.setInteger("frame-rate", this.config.fps);
        format.setInteger("i-frame-interval", this.config.iFrameInterval);
        // Allows 1.5 bytes per pixel: 640 x 480 gives 460800.
        format.setInteger("max-input-size", (size.getWidth() * size.getHeight()) * 3 / 2);
        // Flag 1 configures the codec as an encoder, and the input surface can only be created
        // after configure.
        this.codec.configure(format, null, null, 1);
        this.inputSurface = this.codec.createInputSurface();
        this.errorCount = 0;
        return inputSurface;
    }

    /**
     * Lists encoder names that accept video/avc, support 640 x 480 and do not contain "google",
     * logging each candidate; returns null, not an empty list, when none match.
     */
    public final List<String> findAvcEncoderNames() {
        List list = null;
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo codecInfoAt = MediaCodecList.getCodecInfoAt(i);
            if (codecInfoAt.isEncoder()) {
                for (String supportedType : codecInfoAt.getSupportedTypes()) {
                    if (supportedType.equalsIgnoreCase("video/avc")) {
                        boolean isSizeSupported = codecInfoAt.getCapabilitiesForType("video/avc").getVideoCapabilities().isSizeSupported(640, 480);
                        String name = codecInfoAt.getName();
                        if (!TextUtils.isEmpty(name) && isSizeSupported && !name.contains("google")) {
                            if (list == null) {
                                list = new ArrayList();
                            }
                            list.add(name);
                        }
                        Log.i("selectCodec", "SelectCodec : " + name + ", isSupport : " + isSizeSupported);
                    }
                }
            }
        }
        return list;
    }


    public final class EncoderCallback extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
            if (!outputStarted) {
                outputStarted = true;
            }
            // the first output moves video state 2 to 3
            if (CloudPhoneHelper.getVideoState() == 2) {
                CloudPhoneHelper.setVideoState(3);
            }
            try {
                ByteBuffer outputBuffer = codec.getOutputBuffer(i);
                try {
                    // Without a listener, or while paused, the output is dropped, but the buffer
                    // is still released.
                    if (!(outputListener == null || paused)) {
                        // Position and limit bound the buffer to the encoded bytes that bufferInfo
                        // describes before the sink reads it.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        ((EncodeSink) outputListener).onEncodedData(1, outputBuffer, bufferInfo.offset, bufferInfo.size);
                    }
                } finally {
                    // Releasing in finally returns the buffer to the codec even when delivery
                    // throws, so the codec is not left short of output buffers.
                    codec.releaseOutputBuffer(i, false);
                }
                errorCount = 0;
            } catch (Exception exception) {
                // Failures are reported only once more than five occur in a row, so the sixth is
                // the first reported; any success resets the count.
                int errorCount = ++VideoEncoder.this.errorCount;
                if (errorCount > 5) {
                    exception.printStackTrace();
                    CameraController.handleError(exception, "videoEncode onOutputBufferAvailable");
                }
            }
        }

        @Override
        public void onError(MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
            // Codec errors are reported at once, without going through the error count.
            CameraController.handleError(codecException, "videoEncode onError");
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
            CameraController.logMessage(new StringBuilder().append("e").append(" videoEncode output formatChanged!").toString());
        }
    }
}
