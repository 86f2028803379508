/*
 * Captures microphone PCM on its own thread and pushes each filled chunk to SdkCamera's stream
 * listener. The constructor picks the channel mask from the config, startRecording2 opens and
 * starts the shared static AudioRecord, and run loops until stopped is set. The loop parks on lock
 * while running is false and sleeps in 300 ms steps while paused. startMediaEncode can separately
 * set up an AAC MediaCodec encoder from the same config, and release tears down both the recorder
 * and the encoder.
 */
package app.checklink;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.Arrays;
import java.util.Objects;

public final class AudioEncoder extends Thread {
    /**
     * Static, so one recorder is shared by every instance and release clears it for all of them.
     */
    public static AudioRecord audioRecord;
    /**
     * Android input channel mask used by both AudioRecord and the encoder format: 12 is stereo and
     * 16 is mono. Each construction overwrites this static.
     */
    public static int channelMask = 12;
    public MediaCodec encoder;
    public DataCallback dataCallback;
    public String mimeType = "audio/mp4a-latm";
    public EncodeConfig config;
    /**
     * running gates reading and stopped ends the loop in run; both are volatile because other
     * threads set them.
     */
    public volatile boolean running = false;
    public volatile boolean stopped = false;
    public boolean paused = false;
    /**
     * Monitor that run waits on while running is false; a notify on it is needed to wake the loop.
     */
    public final Object lock = new Object();

    public void release() {
        if (audioRecord != null) {
            audioRecord.setRecordPositionUpdateListener(null);
            // Skips stop on a recorder whose state is 0 (uninitialized), where stop would throw.
            if (audioRecord.getState() != 0) {
                audioRecord.stop();
            }

            audioRecord.release();
            audioRecord = null;
        }

        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }

        this.config = null;
        dataCallback = null;
        this.running = false;
    }

    public AudioEncoder(EncodeConfig config) {
        if (config.channelCount == 1) {
            channelMask = 16;
        } else {
            channelMask = 12;
        }
        this.config = config;
    }

    public void startRecording2() {
        // Minimum buffer for the config's rate, the channel mask and 16-bit PCM; the recorder
        // below is given four times this size.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(this.config.sampleRate, channelMask, 2);
        SdkCamera.logMessage("AudioEncodeThread " + "bufferSizeInBytes: " + bufferSizeInBytes);
        // Source 1 is the microphone, with the same 16-bit encoding used for the buffer size
        // query.
        audioRecord = new AudioRecord(1, this.config.sampleRate, channelMask, 2, bufferSizeInBytes * 4);
        audioRecord.startRecording();
    }

    public void startMediaEncode() throws Exception {
        if (this.config != null) {
            SdkCamera.logMessage("AudioEncodeThread " + "startMediaEncode" + " bitrate: " + this.config.bitRate + ", channelCount: " + this.config.channelCount + " , sampleRate : " + this.config.sampleRate);
            // aac-profile 2 selects AAC LC, and max-input-size matches the 4096-byte chunks that
            // run reads.
            MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", this.config.sampleRate, this.config.channelCount);
            format.setInteger("bitrate", this.config.bitRate);
            format.setInteger("channel-count", this.config.channelCount);
            format.setInteger("channel-mask", channelMask);
            format.setInteger("aac-profile", 2);
            format.setInteger("max-input-size", 4096);
            this.encoder = MediaCodec.createEncoderByType(this.mimeType);
            // Flag 1 configures the codec as an encoder.
            this.encoder.configure(format, null, null, 1);
            this.encoder.start();
            this.encoder.getInputBuffers();
            this.encoder.getOutputBuffers();
            new MediaCodec.BufferInfo();
        }
    }

    @Override
    public final void run() {
        super.run();
        SdkCamera.logMessage("AudioEncodeThread " + "AudioEncodeThread start encode");

        while (!stopped) {
            if (!this.running) {
                synchronized (this.lock) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }

                continue;
            } else {
                if (this.paused) {
                    try {
                        Thread.sleep(300L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    byte[] audioData = new byte[4096];
                    try {
                        // Blocking read of up to 4096 bytes; a negative result is an error code.
                        int len = audioRecord.read(audioData, 0, 4096);
                        // Codes -2 and -3 are only logged and fall through; the len > 0 check
                        // below keeps them from being delivered.
                        if (len == -2 || len == -3) {
                            SdkCamera.logMessage("AudioEncodeThread " + "Read error");
                        }
                        // Only the bytes actually read are passed on.
                        if (audioRecord != null && len > 0) {
                            // the raw PCM data goes straight to the stream listener
                            Objects.requireNonNull(dataCallback);
                            // A full 4096-byte read sends the buffer itself, while a 1000-byte
                            // read sends a 1000-byte copy. A null dataCallback throws just above
                            // and the catch logs it, so nothing is sent.
                            SdkCamera.callback.onBinary(len < audioData.length ? Arrays.copyOf(audioData, len) : audioData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        SdkCamera.logMessage("AudioEncodeThread " + "AudioEncodeThread end encode");
    }
}
