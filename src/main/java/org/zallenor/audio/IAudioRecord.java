/*
 * Capture-source contract shaped like AudioRecord's API, so that readers can pull PCM from the
 * system recorder or from pushed-in or file data. Static helpers turn encoding and channel
 * constants into byte counts, which the factories use to size buffers.
 */
package org.zallenor.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.nio.ByteBuffer;

public interface IAudioRecord {
    /**
     * Unknown encodings throw IllegalArgumentException; IEC61937 counts as 2 bytes, like 16-bit
     * PCM.
     */
    public static int getBytesPerSample(int audioFormat) {
        switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_DEFAULT:
            case AudioFormat.ENCODING_PCM_16BIT:
            case AudioFormat.ENCODING_IEC61937://capture pcm 16bit
                return 2;
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 4;
            default:
                throw new IllegalArgumentException("Bad audio format " + audioFormat);
        }
    }

    /**
     * Only the mono and stereo input masks are accepted; anything else throws.
     */
    public static int getChannelCount(int channelConfig) {
        switch (channelConfig) {
            case AudioFormat.CHANNEL_IN_MONO:
                return 1;
            case AudioFormat.CHANNEL_IN_STEREO:
                return 2;
            default:
                throw new IllegalArgumentException("Bad audio channel config: " + channelConfig);
        }
    }

    /**
     * The product is computed in int and then widened. Example: 48000 Hz, 2 channels and 16-bit
     * give 192000.
     */
    public static long getBytesPerSecond(int sampleRate, int audioFormat, int channels) {
        return sampleRate * channels * getBytesPerSample(audioFormat);
    }

    /**
     * SharedAudioRecord sets this after a muted read; AudioInput returns false.
     */
    boolean isTimeout();

    int read(ByteBuffer audioBytes, int speakerCache);

    void startRecording();

    void stop();

    public void release();

    int getState();

    int getRecordingState();

    AudioRecord getSystemAudioRecord();

    public int getAudioSessionId();

    public int getAudioSource();

    public int getAudioFormat();

    public int getChannelCount();

    public int getBufferSizeInFrames();

    public int getSampleRate();

    boolean setMicrophoneMute(boolean on);

}
