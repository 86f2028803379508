/*
 * Plays a raw PCM file as if it were live capture. A dedicated HandlerThread reads one 10 ms chunk
 * at a time from SimplePcmFile, passes it to the observer, and rewinds at end of file so playback
 * loops. start creates the thread and schedules the first fill, and each fillPcm reschedules
 * itself to keep the cadence. stop cancels the pending fill, closes the file and quits the thread.
 * Methods are synchronized on the instance, so start, stop and a fill never interleave.
 */
package org.zallenor.audio;

import android.os.Handler;
import android.os.HandlerThread;

import org.zallenor.Logging;

public class FakeAudioInput {
    private static final String TAG = "FakeAudioInput";
    private Handler mAudiohandler;
    private static final long FILL_INTERVAL_MS = 10;
    private HandlerThread mAudiohandlerThread;

    private Runnable mFillData = new Runnable() {
        @Override
        public void run() {
            fillPcm();
        }
    };

    public interface OnInputObserver {
        void OnAudio(byte[] data, int offset, int size);
    }

    private SimplePcmFile mAudioFile;

    private byte[] mAudioBuffer;
    private int mAudioBufferCapacity;
    private OnInputObserver mOnInputObserver;
    private long mNextFillTimeMs;
    private boolean mOpenLog;


    public FakeAudioInput(int sampleRate, int audioFormat, int channels, String filePath,
            OnInputObserver observer, boolean opensLog) {
        mAudioFile = new SimplePcmFile(filePath);
        final long bytesPerSecond = IAudioRecord.getBytesPerSecond(sampleRate, audioFormat, channels);
        // One chunk holds 10 ms of audio. Example: 48000 Hz, 16-bit PCM and 2 channels give 192000
        // bytes per second, so 1920 bytes per chunk.
        mAudioBufferCapacity = (int) (bytesPerSecond * FILL_INTERVAL_MS / 1000);
        mAudioBuffer = new byte[mAudioBufferCapacity];
        mOnInputObserver = observer;
        mNextFillTimeMs = 0;
        mOpenLog = opensLog;
    }

    private synchronized void fillPcm() {
        // A fill queued on a thread that has since been replaced by stop and start exits without
        // rescheduling itself.
        if (Thread.currentThread() != mAudiohandlerThread) {
            return;
        }
        SimplePcmFile.Reader reader = null;
        boolean read = false;
        while (!read) {
            reader = mAudioFile.getReader();
            if (reader == null) {
                Logging.d(TAG, "FakeAudioInput read error!  reader==null");
                return;
            }
            int size = reader.read(mAudioBuffer, 0, mAudioBufferCapacity);
            // A negative size marks end of file, so the reader rewinds and the loop reads again.
            if (size < 0) {
                // continue loop, read from the start
                reader.seekBegin();
            } else {
                // Only full chunks are delivered; a shorter tail is logged and dropped, and a size
                // of 0 is skipped without a log.
                if (size == mAudioBufferCapacity) {
                    if (mOnInputObserver != null) {
                        mOnInputObserver.OnAudio(mAudioBuffer, 0, mAudioBufferCapacity);
                    }
                } else if (size != 0) {
                    Logging.d(TAG, "FakeAudioInput read error!  size=" + size);
                }
                read = true;
            }
        }
        // The next delay is shortened by the lateness of this run. Example: planned for t=1000 and
        // run at 1003, the delay is 7 and the next fill is planned for 1010. Lateness beyond 10 ms
        // clamps the delay to 0.
        long delayedMs = FILL_INTERVAL_MS;
        long now = System.currentTimeMillis();
        // Used only for logging; a negative value means this run came early.
        long jitter = now - mNextFillTimeMs;
        if (mNextFillTimeMs < now) {
            delayedMs -= (now - mNextFillTimeMs);
        }
        if (delayedMs < 0) {
            delayedMs = 0;
        }
        if (mOpenLog) {
            Logging.d(TAG, "FakeAudioInput read pcm "
                    + " delayedMs:" + delayedMs + " jitterMs:" + jitter);
        }

        mNextFillTimeMs = now + delayedMs;

        mAudiohandler.postDelayed(mFillData, delayedMs);
    }

    public synchronized void start() {
        if (mAudiohandlerThread == null) {
            mAudiohandlerThread = new HandlerThread("audio-input-fake");
            mAudiohandlerThread.start();
            mAudiohandler = new Handler(mAudiohandlerThread.getLooper());
        }
        // Resets the schedule baseline so the first fill is not counted as late.
        mNextFillTimeMs = System.currentTimeMillis();
        mAudiohandler.postDelayed(mFillData, 0);
    }

    public synchronized void stop() {
        if (mAudiohandlerThread != null) {
            mAudiohandler.removeCallbacks(mFillData);
            mAudioFile.close();
            mAudiohandlerThread.quit();
        }
        mAudiohandlerThread = null;
        mAudiohandler = null;
    }
}
