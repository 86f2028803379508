/*
 * Builds capture records fed by audio pushed in through write rather than from a microphone.
 * create stops any previous buffer and makes a new InputAudioBuffer from the requested size and a
 * read delay converted to bytes. It then returns an AudioInput that reads from that buffer. write
 * feeds the most recently created buffer and, when a file path was given, also appends the same
 * bytes to a PCM file. Noise suppression, echo cancellation and gain control are all reported as
 * unsupported.
 */
package org.zallenor.audio;

import android.media.AudioRecord;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.zallenor.Logging;

public class InputAudioRecordFactory implements AudioRecordFactory, InputAudioWriter {
    private static final String TAG = "InputAudioRecordFactory";
    /**
     * Null with the no-argument constructor, which turns off the file copy in write.
     */
    private SimplePcmFile mSimplePcmFile;
    private InputAudioBuffer mAudioBuffer;
    /**
     * Read only in create, so a change applies to the next record; kept in the 0..10 range by
     * setAudioReadDelayMs.
     */
    private long mAudioReadDelayMs = 5;
    private final long AUDIO_READ_DELAY_MS_MAX = 10;
    private final long AUDIO_READ_DELAY_MS_MIN = 0;

    public InputAudioRecordFactory() {
        super();
    }

    public InputAudioRecordFactory(String filePath) {
        super();
        mSimplePcmFile = new SimplePcmFile(filePath);
    }

    /**
     * Adapts a shared InputAudioBuffer to IAudioRecord. It reports itself as initialized and
     * recording, has no system AudioRecord, uses session id 0, and accepts mute requests without
     * effect.
     */
    public static class AudioInput implements IAudioRecord {
        private int mAudioSource;
        private int mSampleRate;
        private int mChannelConfig;
        private int mAudioFormat;
        private int mBufferSizeInBytes;
        public AtomicBoolean mStarted;
        public InputAudioBuffer mAudioBuffer;

        public AudioInput(int audioSource, int sampleRateInHz, int channelConfig, int audioFormat,
                int bufferSizeInBytes, InputAudioBuffer audioBuffer) {
            mAudioSource = audioSource;
            mSampleRate = sampleRateInHz;
            mChannelConfig = channelConfig;
            mAudioFormat = audioFormat;
            mBufferSizeInBytes = bufferSizeInBytes;
            mStarted = new AtomicBoolean(false);
            mAudioBuffer = audioBuffer;
        }

        @Override
        public boolean isTimeout() {
            return false;
        }

        @Override
        public int read(ByteBuffer audioBytes, int speakerCache) {
            // Returns -1 until startRecording and again after stop.
            if (mStarted.get()) {
                return mAudioBuffer.read(audioBytes, speakerCache);
            } else {
                return -1;
            }
        }

        @Override
        public void startRecording() {
            mStarted.set(true);
            mAudioBuffer.start();
        }

        @Override
        public void stop() {
            mAudioBuffer.stop();
            mStarted.set(false);
        }

        @Override
        public void release() {
            mAudioBuffer.stop();
        }

        @Override
        public int getState() {
            return AudioRecord.STATE_INITIALIZED;
        }

        @Override
        // Always reports the recording state.
        public int getRecordingState() {
            return AudioRecord.RECORDSTATE_RECORDING;
        }

        @Override
        public AudioRecord getSystemAudioRecord() {
            return null;
        }

        @Override
        public boolean setMicrophoneMute(boolean muteExt) {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }

        @Override
        public int getAudioSource() {
            return mAudioSource;
        }

        @Override
        public int getAudioFormat() {
            return mAudioFormat;
        }

        @Override
        public int getChannelCount() {
            return IAudioRecord.getChannelCount(mChannelConfig);
        }

        @Override
        public int getBufferSizeInFrames() {
            final long bytesPerSecond = IAudioRecord.getBytesPerSecond(
                    mSampleRate, mAudioFormat, getChannelCount());
            // Bytes divided by bytes per frame, computed in long so the multiplication cannot
            // overflow int. Example: 3840 bytes at 48000 Hz, 16-bit stereo: 3840*48000/192000 =
            // 960 frames.
            return (int) ((long) mBufferSizeInBytes * mSampleRate / bytesPerSecond);
        }

        @Override
        public int getSampleRate() {
            return mSampleRate;
        }
    }

    public IAudioRecord create(int audioSource, int sampleRateInHz, int channelConfig,
            int audioFormat, int bufferSizeInBytes) {
        // Only one buffer is fed at a time, so the earlier record's buffer is stopped before it is
        // replaced.
        if (mAudioBuffer != null) {
            mAudioBuffer.stop();
            Logging.d(TAG, "stop last audiobuffer: " + mAudioBuffer.hashCode());
        }

        final long bytesPerSecond = IAudioRecord.getBytesPerSecond(
                sampleRateInHz, audioFormat, IAudioRecord.getChannelCount(channelConfig));
        // Example: 192000 bytes per second with the default 5 ms gives 960 bytes.
        final long readDelayBytes = bytesPerSecond * mAudioReadDelayMs / 1000;
        mAudioBuffer = new InputAudioBuffer(bufferSizeInBytes, (int) readDelayBytes);
        StringBuilder n = new StringBuilder();
        n.append("create IAudioRecord  ");
        n.append(" bufferPtr:" + mAudioBuffer.hashCode());
        n.append(" bufferSizeInBytes:" + bufferSizeInBytes);
        n.append(" readDelayMs:" + mAudioReadDelayMs);
        n.append(" readDelayBytes:" + readDelayBytes);
        n.append(" sampleRate:" + sampleRateInHz);
        n.append(" channelConfig:" + channelConfig);
        n.append(" audioFormat:" + audioFormat);

        Logging.d(TAG, n.toString());

        return new AudioInput(audioSource, sampleRateInHz, channelConfig, audioFormat,
                bufferSizeInBytes, mAudioBuffer);
    }

    /**
     * Clamps into the range: 25 becomes 10 and -3 becomes 0.
     */
    public void setAudioReadDelayMs(long audioReadDelayMs) {
        if (audioReadDelayMs < AUDIO_READ_DELAY_MS_MIN) {
            mAudioReadDelayMs = AUDIO_READ_DELAY_MS_MIN;
        } else if (audioReadDelayMs > AUDIO_READ_DELAY_MS_MAX) {
            mAudioReadDelayMs = AUDIO_READ_DELAY_MS_MAX;
        } else {
            mAudioReadDelayMs = audioReadDelayMs;
        }
    }

    @Override
    public boolean isNSSupported() {
        return false;
    }

    @Override
    public boolean isAecSupported() {
        return false;
    }

    @Override
    public boolean isAgcSupported() {
        return false;
    }

    @Override
    public int write(byte[] data, int offset, int length) {
        // Returns -1 until create has made a buffer.
        if (mAudioBuffer == null) {
            return -1;
        }
        int ret = mAudioBuffer.write(data, offset, length);
        // The file receives the same bytes whatever the buffer write returned.
        if (mSimplePcmFile != null) {
            final SimplePcmFile.Writer sampleOut = mSimplePcmFile.getWriter();
            sampleOut.write(data, offset, length);
        }
        return ret;
    }
}
