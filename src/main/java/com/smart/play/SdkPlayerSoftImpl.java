/*
 * Plays a stream by tying a SmartDataSource to a SurfaceDisplay and routing their events through
 * one Handler. The constructor picks a looper and takes a fresh id from SdkEnv; setDisplay and
 * setDataSource take effect only before start, and start needs both. Native callbacks through
 * postEventFromNative, along with the data source's audio-change adapter, become messages that
 * EventHandler handles on its looper, dropping them while the player is not started. stop unbinds
 * input, stops the source, frees the audio decoder and clears queued messages; release frees the
 * native side and the source, and optionally drops the display.
 */
package com.smart.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.widget.j_2;

import com.smart.base.PlayerUtils;
import com.smart.log.SmartLog;

import app.checklink.LogUploadHelper;
import app.decoder.StringUtils;

public class SdkPlayerSoftImpl extends BasePlayer implements SdkViewDisplay.OnScreenRotationListener {
    private static final String TAG = "SdkPlayerSoftImpl-j";
    /**
     * Message codes for EventHandler; 10 and 300 are matched there by their literal values, so
     * changing these constants alone does not change the switch.
     */
    private static final int PLAYER_AUDIOSTREAM_CHANGED = 10;
    private static final int YSPLAYER_ON_FIRSTFRAME = 200;
    private static final int YSPLAYER_ON_VIDEOSIZE_CHANGED = 201;
    private static final int YSPLAYER_ON_DECODER_FAILED = 300;
    private long mNativeContext = 0;
    private EventHandler mEventHandler = null;
    private AudioDecoder audioHandler = null;
    /**
     * One adapter per player, registered on each data source passed to setDataSource.
     */
    private AudioStreamChangedAdapter mOnAVStreamChangedListener = new AudioStreamChangedAdapter();

    public SdkPlayerSoftImpl(Context context) {
        // Uses the calling thread's looper when it has one, else the main looper; with neither,
        // mEventHandler stays null and postEventFromNative drops every native event.
        synchronized (lock) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                mEventHandler = new EventHandler(this, looper);
            } else {
                Looper looper2 = Looper.getMainLooper();
                if (looper2 != null) {
                    mEventHandler = new EventHandler(this, looper2);
                } else {
                    mEventHandler = null;
                }
            }
            mActivity = context;
            // SdkEnv.nextId is based on the current millisecond and moves past the last id's time,
            // so two players created in the same millisecond still get different ids.
            mId = SdkEnv.getInstance().nextId();
            SmartLog.i(TAG, "id:" + mId + ", new SdkPlayerSoftImpl");
        }
    }

    /**
     * Passes the event handler, PLAYER_AUDIOSTREAM_CHANGED and 5L to j_2.c; case 10 in
     * EventHandler is the branch that creates the audio decoder.
     */
    public class AudioStreamChangedAdapter implements DataSource.AudioStreamChangedListener {
        @Override
        public void onAudioStreamChanged(DataSource ds) {
            j_2.c(mEventHandler, PLAYER_AUDIOSTREAM_CHANGED, 5L);
        }
    }

    // Called from native code to hand player events over to the event handler.
    private static void postEventFromNative(Object obj, int i, int i2, int i3, Object obj2) {
        // obj is the player the native side holds; a null player or one without a handler drops
        // the event. i becomes msg.what, i2 and i3 become arg1 and arg2, and obj2 becomes msg.obj,
        // which is where EventHandler reads sizes, error codes and error text.
        SdkPlayerSoftImpl player = (SdkPlayerSoftImpl) obj;
        if (player != null && player.mEventHandler != null) {
            Message obtainMessage = player.mEventHandler.obtainMessage(i, i2, i3, obj2);
            player.mEventHandler.sendMessage(obtainMessage);
        }
    }

    private native int native_get_id();
    private native void native_new();
    private native void native_release();
    private native int native_start();
    private native void native_stop();

    /**
     * Static nested class that keeps its player in a field and reads the player's state directly;
     * each message runs on the looper chosen in the constructor.
     */
    public static class EventHandler extends Handler {
        private SdkPlayerSoftImpl player;

        public EventHandler(SdkPlayerSoftImpl player, Looper looper) {
            super(looper);
            this.player = player;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving before start or after stop are dropped, which together with the
            // queue clearing in stop keeps stale events from reaching listeners.
            if (!this.player.started) {
                return;
            }
            switch (msg.what) {
                case YSPLAYER_ON_FIRSTFRAME:
                    // First frame: the display is resized even without a listener, but the global
                    // first-frame flag, the listener call and the firstVideoStream event happen
                    // only when mOnVideoSizeChangedListener is set.
                    if (this.player.mSurfaceView != null) {
                        this.player.mSurfaceView.isVideoSizeChanged(msg.arg1, msg.arg2);
                    }
                    if (this.player.mOnVideoSizeChangedListener != null) {
                        PlayerConfig.setFirstFrameShown(true);
                        this.player.mOnVideoSizeChangedListener.onFirstFrame(this.player, msg.arg1, msg.arg2);
                        if (this.player.mDataSource != null && this.player.mDataSource.internalListener != null) {
                            this.player.mDataSource.internalListener.onEvent("firstVideoStream", "first frame");
                        }
                        break;
                    } else {
                        break;
                    }
                case YSPLAYER_ON_VIDEOSIZE_CHANGED:
                    if (this.player.mSurfaceView != null) {
                        this.player.mSurfaceView.isVideoSizeChanged(msg.arg1, msg.arg2);
                    }
                    if (this.player.mOnVideoSizeChangedListener != null) {
                        this.player.mOnVideoSizeChangedListener.onVideoSizeChanged(this.player, msg.arg1, msg.arg2);
                        break;
                    } else {
                        break;
                    }
                // Creates the audio decoder only once per start; stop releases it and sets it to
                // null, so the first audio change after a restart creates a new one. The player id
                // is what goes to setVolume.
                case 10:
                    SmartLog.i(SdkPlayerSoftImpl.TAG, StringUtils.newBuilder("id:").append(this.player.mId).append(", PLAYER_AUDIOSTREAM_CHANGED").toString());
                    if (this.player.audioHandler == null) {
                        this.player.audioHandler = new AudioDecoder();
                        this.player.audioHandler.setVolume(this.player.mId);
                        this.player.audioHandler.start4(this.player.mDataSource);
                        break;
                    } else {
                        break;
                    }
                // Decoder failure: msg.obj is used as the message only when it is a String,
                // otherwise null; the error reaches LogUploadHelper only when an error listener
                // exists.
                case 300:
                    if (this.player.mOnPlayerErrorListener != null) {
                        String str = null;
                        if (msg.obj instanceof String) {
                            str = (String) msg.obj;
                        }
                        LogUploadHelper.reportSdkError(msg.arg1);
                        this.player.mOnPlayerErrorListener.onError(this.player, msg.arg1, str);
                        break;
                    } else {
                        break;
                    }
                // Other codes go to Handler's default handleMessage, which does nothing.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    @Override
    public void setDisplay(SurfaceDisplay surfaceView) {
        // Ignored while started, so the display cannot be swapped under a running stream; a null
        // display only logs an error and keeps any earlier one.
        synchronized (lock) {
            if (!started) {
                if (surfaceView != null) {
                    mSurfaceView = surfaceView;
                    mSurfaceView.init(1, mId);
                } else {
                    SmartLog.e(TAG, "id:" + mId + ", Display is null, attach fail");
                }
            }
        }
    }

    @Override
    public SurfaceDisplay detachDisplay() {
        // Not taken under lock. The size is reset to 0x0 and the display is detached from this id,
        // but mSurfaceView is kept and returned, so a later start still finds a display.
        if (mSurfaceView != null) {
            mSurfaceView.resetVideoSize(0, 0);
            mSurfaceView.detach(this.mId);
        }
        SmartLog.i(TAG, StringUtils.newBuilder("id:").append(this.mId).append(", spsi detachDisplay.").toString());
        return mSurfaceView;
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        synchronized (lock) {
            // Ignored while started or for null; the cast throws ClassCastException for a
            // DataSource that is not a SmartDataSource. The id is copied onto the source and the
            // audio adapter registered before any start.
            if (!started && dataSource != null) {
                mDataSource = (SmartDataSource) dataSource;
                mDataSource.setId(mId);
                mDataSource.setOnAudioStreamChangedListener(this.mOnAVStreamChangedListener);
            }
        }
    }

    @Override
    public int start() {
        int start;
        synchronized (lock) {
            // Returns 0 if already started and -5 if the source or display is missing. Otherwise
            // it returns the source's start() result and marks the player started even when that
            // result is an error: a source returning -1 leaves started true and the call returns
            // -1.
            if (!started) {
                if (mDataSource != null && mSurfaceView != null) {
                    SmartLog.i(TAG, "id:" + mId + ", start");
                    if (!(mDataSource == null || mDataSource.internalListener == null)) {
                        // The MIME type is reported as video/avc before the source starts,
                        // whatever the stream.
                        mDataSource.internalListener.onVideoMimeType("video/avc");
                    }
                    start = mDataSource == null ? -1 : mDataSource.start();
                    if (mDataSource != null) {
                        mDataSource.resetTime(true);
                    }
                    if (mSurfaceView != null) {
                        // Key events from the display go to the data source, and the display's
                        // rotation changes come back to onPhoneRotation.
                        mSurfaceView.setKeyEventHandler(mDataSource);
                        mSurfaceView.setOnScreenRotationChangedListener(this);
                    }
                    started = true;
                } else {
                    return -5;
                }
            } else {
                return 0;
            }
        }
        return start;
    }

    @Override
    public void stop() {
        synchronized (lock) {
            if (!started) {
                return;
            }
            // Input is unbound before the source stops, so no key event reaches a stopped source.
            if (mSurfaceView != null) {
                mSurfaceView.setKeyEventHandler(null);
            }
            if (mDataSource != null) {
                mDataSource.stop();
            }
            // Logs the current stack through SmartLog.ex each time a started player stops.
            SmartLog.ex("soft decode stop stack: ", new Exception("stop track"));
            if (audioHandler != null) {
                audioHandler.release();
                audioHandler = null;
            }
            // Pending first-frame, size, audio and error messages are discarded so none of them
            // fires after stop.
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
            }
            started = false;
        }
        SmartLog.i(TAG, StringUtils.newBuilder("id:").append(this.mId).append(", stop.").toString());
    }

    @Override
    public void resume() {
        // Not under lock; pause and resume act only on the audio decoder and the display and leave
        // the data source alone.
        if (this.audioHandler != null) {
            this.audioHandler.resume();
        }
        if (mSurfaceView != null) {
            mSurfaceView.pauseOrResume(true);
        }
    }

    @Override
    public void pause() {
        if (this.audioHandler != null) {
            this.audioHandler.pause();
        }
        if (mSurfaceView != null) {
            mSurfaceView.pauseOrResume(false);
        }
    }

    @Override
    public void onNoVideoTimeout(int timeout) {
        // A video timeout stops the whole player, audio included.
        stop();
    }

    @Override
    public void onPhoneRotation(int rotation) {
        if (mActivity != null) {
            // With an activity, rotation is applied to it unless the source's commonStates reports
            // started; without an activity, the change goes to the size listener instead.
            if (mDataSource != null && mDataSource.commonStates != null && mDataSource.commonStates.started) {
                return;
            }
            PlayerUtils.applyRotation(mActivity, rotation);
        } else if (mOnVideoSizeChangedListener != null) {
            mOnVideoSizeChangedListener.onRotationChanged(this, rotation);
        }
    }

    @Override
    public void audioPauseResume(boolean isResume) {
        super.audioPauseResume(isResume);
        if (this.audioHandler != null) {
            if (isResume) {
                this.audioHandler.resume();
            } else {
                this.audioHandler.pause();
            }
        }
    }

    @Override
    public void release(boolean clearSurfaceView) {
        synchronized (lock) {
            // The native side is released first, then the source. When clearSurfaceView is false
            // the display's release(false) still runs, but the reference is kept.
            native_release();
            if (mDataSource != null) {
                mDataSource.release();
                mDataSource = null;
            }
            if (this.mSurfaceView != null) {
                this.mSurfaceView.release(clearSurfaceView);
                if (clearSurfaceView) {
                    this.mSurfaceView = null;
                }
            }
            mActivity = null;
            SmartLog.i(TAG, "id:" + mId + ", release.");
        }
    }

    @Override
    public void release() {
        // The default release also drops the display reference.
        release(true);
    }

}
