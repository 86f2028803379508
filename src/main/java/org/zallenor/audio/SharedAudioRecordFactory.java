/*
 * Creates records built on WrappedAudioRecord that can be muted by tearing the system recorder
 * down and rebuilding it. Each read first reconciles the mute flag with whether a system record
 * exists: when muted it stops and releases the record, and when unmuted it creates and starts one.
 * While muted, a read waits up to 10 ms, returns -1 and marks a timeout. setMicrophoneMute may run
 * on another thread; it flips the flag and wakes a waiting read.
 */
package org.zallenor.audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.zallenor.Logging;

public class SharedAudioRecordFactory implements AudioRecordFactory {
    private final static String TAG = "SharedAudioRecordFactory";
    private boolean mInitMute = false;
    private boolean mSupportTimeout = false;

    public SharedAudioRecordFactory() {
        // Defaults to starting muted, with timeouts reported to callers.
        this(true, true);
    }

    public SharedAudioRecordFactory(boolean mute, boolean supportTimeout) {
        mInitMute = mute;
        mSupportTimeout = supportTimeout;
    }

    public static class SharedAudioRecord extends WrappedAudioRecord {
        private Object mSignalObj = new Object();
        private boolean mIsTimeout = false;
        private AtomicBoolean mMuteAudio = new AtomicBoolean();
        private boolean mSupportTimeout = false;

        public SharedAudioRecord(int audioSource, int sampleRateInHz, int channelConfig,
                int audioFormat, int bufferSizeInBytes, boolean initSetMute,
                boolean supportTimeout) {
            super(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
            mMuteAudio.set(initSetMute);
            mSupportTimeout = supportTimeout;
            // A record created muted has no system recorder until a read finds it unmuted.
            if (!initSetMute) {
                initRecord();
            }
        }

        private void CheckReCreate() {
            StringBuilder n = new StringBuilder();
            n.append("muted: ").append(mMuteAudio.get()).append(", systemAudioRecord: ")
                    .append(getSystemAudioRecord());
            Logging.v(TAG, n.toString());
            // Muted with a live recorder: stop it and release it.
            if (mMuteAudio.get() && getSystemAudioRecord() != null) {
                super.stop();
                super.release();
                Logging.d(TAG, "mute release record!");
            }

            // Unmuted without a recorder: create one and start recording.
            if (!mMuteAudio.get() && getSystemAudioRecord() == null) {
                initRecord();
                super.startRecording();
                Logging.d(TAG, "mute startRecording record!");
            }
        }

        @Override
        public int read(ByteBuffer audioBytes, int speakerCache) {
            int size = -1;
            // Recorder setup and teardown happen on the reading thread, not in setMicrophoneMute.
            CheckReCreate();
            // Cleared on each read, so it describes only the latest call.
            mIsTimeout = false;
            if (mMuteAudio.get()) {
                try {
                    synchronized (mSignalObj) {
                        // Bounded wait that notifyCheck can end early; any exception, including an
                        // interrupt, is swallowed.
                        mSignalObj.wait(10);
                    }
                } catch (Exception e) {
                }
                // While muted, each read counts as a timeout.
                mIsTimeout = true;
            } else {
                size = super.read(audioBytes, speakerCache);
            }
            return size;
        }

        @Override
        public boolean setMicrophoneMute(boolean muteExt) {
            Logging.d(TAG, "setMicrophoneMute " + muteExt);
            // Atomic because the reading thread checks this flag while other threads set it.
            mMuteAudio.set(muteExt);
            notifyCheck();
            return true;
        }

        private void notifyCheck() {
            synchronized (mSignalObj) {
                mSignalObj.notify();
            }
        }

        @Override
        public boolean isTimeout() {
            // The timeout flag is visible only when the factory enabled timeout support.
            return mSupportTimeout ? mIsTimeout : false;
        }
    }

    @Override
    public IAudioRecord create(int audioSource, int sampleRateInHz, int channelConfig,
            int audioFormat, int bufferSizeInBytes) {

        return new SharedAudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat,
                bufferSizeInBytes, mInitMute, mSupportTimeout);
    }

    @Override
    public boolean isNSSupported() {
        return true;
    }

    @Override
    public boolean isAecSupported() {
        return true;
    }

    @Override
    public boolean isAgcSupported() {
        return true;
    }
}
