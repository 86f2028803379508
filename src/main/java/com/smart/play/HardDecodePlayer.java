/*
 * Plays a stream with hardware video decoding: a SmartDataSource supplies frames and stream
 * events, a HandlerThread created in start runs PlayerMessageHandler, and HardVideoDecoder decodes
 * into the Surface of the attached SurfaceDisplay. setDataSource and setDisplay take effect only
 * before start, and start returns -4 unless both were set. DataSourceListener turns data-source
 * callbacks into handler messages: 10 for audio and 11 for a video format change. Case 11 builds
 * and configures the decoder, and case 20 runs decodeVideoFrame, which ends by handing code 20 and
 * a delay back to the helper. Case 40 compares the time since the last decode with PlayerConfig's
 * no-video timeout and can report an error and stop the player. The started flag is shared with
 * the handler thread, and clearing it makes handleMessage ignore every later message.
 */
package com.smart.play;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import app.checklink.AppConfig;
import app.checklink.AppUtils;
import core.BaseInfo;
import app.checklink.CommonStates;
import core.DecodeResult;
import app.checklink.DeviceInfo;
import app.checklink.FrameCounters;
import com.smart.play.HardVideoDecoder;
import app.checklink.LogUploadHelper;
import app.checklink.MediaListener;
import tracking.AppDirs;

import com.smart.base.InternalListener;
import com.smart.base.PlayerEventListener;
import com.smart.base.PlayerUtils;
import com.smart.base.SdkPlayer;
import com.smart.log.SmartLog;
import com.smart.videorender.ARender;
import com.smart.videorender.HardRender;

public class HardDecodePlayer extends BasePlayer {
    /**
     * Created in case 10 only while null, so repeated audio-change events reuse one player; stop
     * and stopByChange release it and set it back to null.
     */
    private AudioDecoder audioPlayer = null;
    /**
     * Created by case 11 once a Surface exists. Case 12, stop and stopByChange release it and null
     * it, and case 11 does the same when msg.obj is Boolean true.
     */
    private HardVideoDecoder hardDecoder = null;
    /**
     * Receives frames from popVideoFrame. It is reset after its data moves into pendingFrame, and
     * it gets the frame back when decode returns a result other than OK or PAUSE.
     */
    private DecoderInputBuffer frameBuffer = new DecoderInputBuffer(null);
    /**
     * Holds the last frame taken from frameBuffer, with all four timestamps overwritten by
     * System.nanoTime. It persists between calls, so a call with no new data works on the same
     * frame again.
     */
    private DecoderInputBuffer pendingFrame = new DecoderInputBuffer(null);

    private DataSourceListener dataSourceListener = new DataSourceListener();
    private HandlerThread decodeThread = null;
    private Handler messageHandler = null;

    /**
     * Set true only here and cleared by onProgress or case 30, so onVideoSizeReady for the first
     * frame fires at most once per instance.
     */
    private boolean waitingFirstFrame = true;
    /**
     * Wall-clock milliseconds of start or of the last decode attempt; case 40 measures the
     * no-video timeout from this value.
     */
    private long lastDecodeTime = 0;

    /**
     * The initial -1 means no previous frame, so decodeVideoFrame skips its pacing sleep for the
     * first frame.
     */
    private long lastVideoPts = -1;
    private long lastWallTime = -1;
    /**
     * Time of the last OK decode. A value of 0 or less means there is no baseline, so the next
     * frame interval is not recorded.
     */
    private long lastRenderTime = 0;
    /**
     * Kept in microseconds and passed to HardVideoDecoder.decode as the frame timestamp.
     */
    private long lastNanoTime = System.nanoTime() / 1000;

    /**
     * The id from SdkEnv's nextId tags log lines and is passed to the data source and display so
     * they can be matched to this player.
     */
    public HardDecodePlayer(Context activity) {
        mActivity = activity;
        mId = SdkEnv.getInstance().nextId();
        SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", new SdkPlayerHardImpl");
    }

    @Override
    public void audioPauseResume(boolean resume) {
        super.audioPauseResume(resume);
        if (audioPlayer != null) {
            if (resume)
                audioPlayer.resume();
            else
                audioPlayer.pause();
        }
    }

    @Override
    public SurfaceDisplay detachDisplay() {
        // Returns the display that was attached, or null. Afterwards the player holds no display,
        // so a start that has not yet run returns -4.
        SurfaceDisplay toDetach = mSurfaceView;
        if (mSurfaceView != null) {
            mSurfaceView.resetVideoSize(0, 0);
            mSurfaceView.detach(mId);
            mSurfaceView = null;
        }

        SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", sphi detachDisplay.");
        return toDetach;
    }

    @Override
    public void pause() {
        if (audioPlayer != null)
            audioPlayer.pause();
        // The decoder object stays alive and only its playing flag changes; resume sets it back.
        if (hardDecoder != null)
            hardDecoder.playing = false;

        // Code 40 is handled only while the no-video check is enabled. After onProgress or case 30
        // disables it, pause and resume leave code 40 alone.
        if (!PlayerConfig.isNoVideoCheckDisabled()) {
            SmartLog.i("pause PLAYER_CHECK_NO_VIDEO");
            androidx.appcompat.widget.j_2.b(messageHandler, 40);
        }
    }
    @Override
    public void release() {
        // Passes true on to mSurfaceView.release.
        release(true);
    }

    @Override
    public void resume() {
        if (audioPlayer != null)
            audioPlayer.resume();
        if (hardDecoder != null)
            hardDecoder.playing = true;

        // -1 keeps the gap that spans the pause out of the recorded frame intervals.
        lastRenderTime = -1;

        if (!PlayerConfig.isNoVideoCheckDisabled()) {
            SmartLog.i("resume PLAYER_CHECK_NO_VIDEO");
            androidx.appcompat.widget.j_2.b(messageHandler, 40);
            // Case 40 measures from lastDecodeTime, not from this call. If no decode attempt
            // happened while paused and the pause lasted longer than the timeout, the first check
            // can already find the timeout expired.
            androidx.appcompat.widget.j_2.c(messageHandler, 40, PlayerConfig.getNoVideoTimeout());
        }
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        // Under lock and ignored once started. Any DataSource that is not a SmartDataSource fails
        // the cast with ClassCastException.
        synchronized (lock) {
            if (!started) {
                mDataSource = (SmartDataSource) dataSource;
                // One DataSourceListener serves both the audio and the video callback roles.
                mDataSource.setOnAudioStreamChangedListener(dataSourceListener);
                mDataSource.setOnVideoStreamChangedListener(dataSourceListener);
                mDataSource.setId(mId);
            }
        }
    }

    @Override
    public void setDisplay(SurfaceDisplay surfaceView) {
        synchronized (lock) {
            if (!started) {
                if (surfaceView != null) {
                    mSurfaceView = surfaceView;
                    mSurfaceView.init(2, mId);
                } else
                    SmartLog.e("SdkPlayerHardImpl-j", "id:" + mId + ", Display is null, attach fail");
            }
        }
    }

    @Override
    public int start() {
        synchronized (lock) {
            if (started) {
                return 0;
            }

            if (mDataSource != null && mSurfaceView != null) {
                SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", start");

                // The data source starts before messageHandler exists, so a video change it
                // reports in that window is dropped by the null check in onVideoStreamChanged.
                int ret = mDataSource.start();
                mSurfaceView.setKeyEventHandler(mDataSource);

                decodeThread = new HandlerThread("PlayerHardImpl_" + mId);
                decodeThread.start();
                // The handler is bound to the new thread's looper, so every message case runs on
                // that thread and not on the caller's.
                messageHandler = new PlayerMessageHandler(decodeThread.getLooper());

                started = true;
                // Seeds the watchdog baseline, so the first no-video timeout counts from start.
                lastDecodeTime = System.currentTimeMillis();

                lastRenderTime = -1;
                lastNanoTime = System.nanoTime() / 1000; // microsecond

                // Unlike pause and resume, start hands code 40 and the timeout to the helper even
                // when the no-video check is disabled; case 40 then does not pass itself on again.
                androidx.appcompat.widget.j_2.b(messageHandler, 40);
                androidx.appcompat.widget.j_2.c(messageHandler, 40, PlayerConfig.getNoVideoTimeout());

                return ret;
            } else {
                return -4;
            }
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            // Does nothing unless started, so calling stop twice is harmless.
            if (!started) return;

            androidx.appcompat.widget.j_2.b(messageHandler, 20);

            // The data source is stopped before the handler thread is told to finish.
            if (mDataSource != null)
                mDataSource.stop();

            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (mSurfaceView != null) {
                mSurfaceView.setKeyEventHandler(null);
            }

            // ask the handler thread to leave the started state, then wait at most 3 seconds for it
            androidx.appcompat.widget.j_2.m(messageHandler, 1);
            // Case 40 calls stop on the handler thread itself. Waiting there would block the only
            // thread that could process message 1, so started is cleared directly.
            if (messageHandler != null && Looper.myLooper() == messageHandler.getLooper()) {
                started = false;
            } else if (messageHandler != null) {
                // From another thread, started is polled every 10 ms. lock.wait releases the lock
                // meanwhile, and after 3000 ms started is forced false, so stop returns in about 3
                // s even if the handler never processes message 1.
                long minTime = System.currentTimeMillis();
                long maxTime = minTime + 3 * 1000;

                while (started) {
                    try {
                        lock.wait(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (maxTime < System.currentTimeMillis()) {
                        started = false;
                        break;
                    }
                }
            }

            // By now started is false, so handleMessage returns at its first check and new
            // messages no longer reach the decoder or audio player released here.
            if (hardDecoder != null) {
                hardDecoder.release();
                hardDecoder = null;
            }

            if (audioPlayer != null) {
                audioPlayer.release();
                audioPlayer = null;
            }

            // The thread quits here, but messageHandler keeps its reference until release clears
            // it.
            if (decodeThread != null) {
                decodeThread.quit();
                decodeThread = null;
            }
        }

        SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", stop.");
    }

    @Override
    public void stopByChange() {
        androidx.appcompat.widget.j_2.b(messageHandler, 20);
        if (hardDecoder != null) {
            hardDecoder.release();
            hardDecoder = null;
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        release(true);
    }

    @Override
    public void release(boolean all) {
        // The data source is released before its listeners are cleared; both listener roles are
        // set to null.
        if (mDataSource != null) {
            mDataSource.release();
            mDataSource.setOnAudioStreamChangedListener(null);
            mDataSource.setOnVideoStreamChangedListener(null);
            mDataSource = null;
        }

        if (mSurfaceView != null) {
            mSurfaceView.release(all);
            mSurfaceView = null;
        }

        if (messageHandler != null) {
            // Drops every pending message, including the decode and watchdog codes, before the
            // looper thread quits.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }

        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }

        // With mActivity null, onVideoStreamAvailable falls back to onInfo for any later callback.
        mActivity = null;
        dataSourceListener = null;

        SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", sphi release.");
    }

    /**
     * Runs one decode step on the handler thread. It takes a frame from the data source, paces it
     * against the previous frame, decodes it, records the render interval, and picks the delay
     * that goes back with code 20.
     */
    private void decodeVideoFrame() {
        if (started && mDataSource != null) {
            // Decoding below goes ahead only when the returned type is greater than 0.
            int type = mDataSource.popVideoFrame(frameBuffer, 10);
            int interval = 10;

            if (frameBuffer.haveData()) {
                pendingFrame.copyFrom(frameBuffer);
                pendingFrame.dts = System.nanoTime();
                pendingFrame.pts = System.nanoTime();
                pendingFrame.discardPts = System.nanoTime();
                pendingFrame.discardDts = System.nanoTime();
                frameBuffer.reset();
            }

            try {
                // A null data source or null commonStates counts as not stopped, so only an
                // explicit stopped flag blocks decoding.
                if (type > 0 && (mDataSource == null
                        || mDataSource.commonStates == null
                        || !mDataSource.commonStates.stopped)) {
                    if (pendingFrame != null) {
                        // Pacing needs both a previous frame time and a previous wall-clock time;
                        // before the first decode both are -1.
                        if (lastVideoPts > 0 && lastWallTime > 0) {
                            if (pendingFrame.discardPts > lastVideoPts) {
                                lastVideoPts = pendingFrame.discardPts;
                            }

                            // A sleep happens only when delay is strictly between 0 and 200. For
                            // example, 12 sleeps 12 ms, while 250 or -3 decodes at once, so this
                            // step never sleeps 200 ms or more.
                            long delay = (pendingFrame.pts - lastVideoPts) - (System.currentTimeMillis() - lastWallTime) - 4;
                            if (delay > 0 && delay < 200) {
                                try {
                                    Thread.sleep(delay);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Timing is recorded before decode, so the watchdog counts an attempt even
                        // if decode then fails or throws.
                        lastVideoPts = pendingFrame.pts;
                        lastWallTime = System.currentTimeMillis();
                        lastDecodeTime = System.currentTimeMillis();
                        lastNanoTime = System.nanoTime() / 1000;

                        DecodeResult r = hardDecoder.decode(pendingFrame.data, lastNanoTime);
                        // PAUSE slows the next step to 200 ms. Any other failure copies the
                        // undecoded frame back into frameBuffer instead of dropping it.
                        if (r != DecodeResult.OK) {
                            if (r == DecodeResult.PAUSE) {
                                interval = 200;
                            } else
                                frameBuffer.copyFrom(pendingFrame);
                        } else if (mDataSource != null) {
                            // For example, renders at 1000 and 1016 record an interval of 16. The
                            // first OK decode after start or resume only sets the baseline.
                            long now = System.currentTimeMillis();

                            if (lastRenderTime > 0)
                                AppDirs.recordFrameInterval(mDataSource.sdkTrackingData, (int) (now - lastRenderTime));

                            lastRenderTime = now;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception lands here, including one from a null hardDecoder after case 12 or
                // stop released it. frameBuffer is cleared and the next step waits 20 ms.
                SmartLog.e("SdkPlayerHardImpl-j", "id:" + mId + ", onDeocde, Exception:" + e);

                frameBuffer.reset();
                interval = 20;
            }

            // The delay is 10 normally, 200 after PAUSE and 20 after an exception. This line is
            // reached only while started with a data source, so otherwise the decode cycle ends.
            androidx.appcompat.widget.j_2.c(messageHandler, 20, interval);
        }
    }

    @Override
    public void removeFirstFrameTimeout() {
        // The same code-40 call pause makes, but without checking whether the no-video check is
        // disabled.
        androidx.appcompat.widget.j_2.b(messageHandler, 40);
    }

    /**
     * Handles every player message on decodeThread's looper. Codes: 1 ends processing, 10 audio,
     * 11 video start or change, 12 video stop, 20 decode step, 30 first frame, and 40 no-video
     * watchdog.
     */
    public class PlayerMessageHandler extends Handler {
        public PlayerMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once started is false every message is ignored, including the decode and retry
            // codes; stop relies on this to end work on the thread.
            if (!started) {
                return;
            }

            switch (msg.what) {
                case 1: {
                    started = false;
                }
                break;
                case 10: {
                    SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", PLAYER_AUDIOSTREAM_CHANGED");

                    if (audioPlayer == null) {
                        audioPlayer = new AudioDecoder();
                        audioPlayer.setVolume(mId);
                        audioPlayer.start4(mDataSource);
                    }
                }
                break;
                case 11: {
                    SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", PLAYER_VIDOESTREAM_START arg1=" + msg.arg1 + ",arg2=" + msg.arg2);

                    // The decoder needs a Surface. Without one, the message goes to the retry
                    // branch below.
                    if (mSurfaceView != null && mSurfaceView.getSurface() != null) {
                        // msg.obj carries the outer flag from onVideoStreamChanged; true forces
                        // the current decoder to be released and rebuilt.
                        if (msg.obj != null && msg.obj instanceof Boolean && (Boolean) msg.obj && hardDecoder != null) {
                            hardDecoder.release();
                            hardDecoder = null;
                        }

                        if (hardDecoder == null) {
                            hardDecoder = new HardVideoDecoder(mDataSource.getTcpVideoFormat(), new MediaListener() {
                                @Override
                                public void onStatus(int ret) {
                                    if (mDataSource != null) {
                                        mDataSource.collectDecodeTime(ret);
                                    }
                                }

                                @Override
                                public void onProgress(int width, int height) {
                                    // The first decoded output turns off the no-video check, so
                                    // case 40 stops reporting and pause and resume no longer touch
                                    // code 40.
                                    PlayerConfig.setNoVideoCheckDisabled(true);

                                    // waitingFirstFrame is cleared even when no size listener is
                                    // set, in which case the first-frame event is never sent.
                                    if (waitingFirstFrame) {
                                        waitingFirstFrame = false;

                                        // When the data source is present, its width and height
                                        // replace the values the decoder reported.
                                        if (mOnVideoSizeChangedListener != null) {
                                            if (mDataSource != null) {
                                                width = mDataSource.videoWidth;
                                                height = mDataSource.videoHeight;
                                            }

                                            mOnVideoSizeChangedListener.onVideoSizeReady(HardDecodePlayer.this, width, height);
                                            if (mDataSource != null) {
                                                mDataSource.internalListener.onEvent("firstVideoStream", "first frame");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(int errCode, Exception e) {
                                    SmartLog.ex("TCP_RENDER_ERR", e);

                                    if (mOnHardDecodeErrorListener != null
                                            && errCode != 60520004
                                            && errCode != 60520004) {
                                        mOnHardDecodeErrorListener.onHardDecodeError(errCode, e.getMessage());
                                    }
                                }

                                @Override
                                public void onFormatChanged(MediaFormat format) {
                                    if (mDataSource != null) {
                                        BaseInfo baseInfo = mDataSource.baseInfo;
                                        if (baseInfo != null) {
                                            if (format != null) {
                                                String mediaFormat = format.toString();
                                                // Only the first format string is kept; later format
                                                // changes leave baseInfo.mediaFormat as it is.
                                                if (TextUtils.isEmpty(baseInfo.mediaFormat)) {
                                                    baseInfo.mediaFormat = mediaFormat;
                                                }
                                            }
                                        }

                                        CommonStates commonStates = mDataSource.commonStates;
                                        // The format reaches the renderer only when commonStates
                                        // is enabled and the display is a HardSurfaceView.
                                        if (commonStates != null && commonStates.enabled) {
                                            SurfaceDisplay surfaceDisplay = mSurfaceView;
                                            if (surfaceDisplay != null && surfaceDisplay instanceof HardSurfaceView) {
                                                HardRender render = ((HardSurfaceView) mSurfaceView).getRender();
                                                if (render != null) {
                                                    render.handlerFormat(format, SmartDataSource.videoMimeType);
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onMessage(String message) {
                                    // AppConfig always takes the latest decoder name, while
                                    // deviceInfo keeps the first non-empty one.
                                    AppConfig.decoderName = message;
                                    if (mDataSource != null) {
                                        BaseInfo baseInfo = mDataSource.baseInfo;
                                        if (baseInfo != null) {
                                            DeviceInfo deviceInfo = baseInfo.deviceInfo;
                                            if (deviceInfo != null) {
                                                if (TextUtils.isEmpty(deviceInfo.decodeName)) {
                                                    deviceInfo.decodeName = message;
                                                }
                                            }
                                        }
                                    }
                                }
                            });

                            HardVideoDecoder decoder = hardDecoder;
                            Surface surface = mSurfaceView.getSurface();
                            HardVideoDecoder.VideoFormat format = decoder.format;
                            // Configure runs only with positive width and height; otherwise the
                            // decoder is left unconfigured.
                            if (format != null && format.width > 0 && format.height > 0) {
                                try {
                                    decoder.configure(surface, format.width, format.height);
                                } catch (Exception e) {
                                    MediaListener listener = decoder.listener;
                                    if (listener != null) {
                                        // Configure failures go through the same onError path,
                                        // with code 60520001, and reach mOnHardDecodeErrorListener
                                        // from there.
                                        listener.onError(60520001, e);
                                    }
                                }
                            }
                            // Passes code 20, the code whose handling runs decodeVideoFrame, to
                            // the helper for the new decoder.
                            androidx.appcompat.widget.j_2.m(messageHandler, 20);
                        } else if (mOnVideoSizeChangedListener != null) {
                            // When an existing decoder is kept, the new size is reported straight
                            // from the message arguments.
                            mOnVideoSizeChangedListener.onVideoSizeReady(HardDecodePlayer.this, msg.arg1, msg.arg2);
                        }

                        if (mSurfaceView != null) {
                            // A size change is reported only after the first frame; before that,
                            // the first-frame path reports the size.
                            boolean videoSizeChanged = mSurfaceView.isVideoSizeChanged(msg.arg1, msg.arg2);
                            if (!waitingFirstFrame && videoSizeChanged) {
                                if (mOnVideoSizeChangedListener != null) {
                                    mOnVideoSizeChangedListener.onVideoSizeChanged(HardDecodePlayer.this, msg.arg1, msg.arg2);
                                }
                            }
                        }
                    } else {
                        // surface not ready yet, try again shortly
                        Handler handler = messageHandler;
                        Message msg2;
                        if (handler != null) {
                            // The retry repeats every 10 ms with the same width and height until
                            // getSurface returns non-null or started becomes false.
                            msg2 = handler.obtainMessage(11, msg.arg1, msg.arg2);
                        } else {
                            msg2 = new Message();
                            msg2.what = 11;
                            msg2.arg1 = msg.arg1;
                            msg2.arg2 = msg.arg2;
                        }
                        handler = messageHandler;
                        if (handler != null)
                            handler.sendMessageDelayed(msg2, 10);
                    }
                }
                break;
                case 12: {
                    SmartLog.i("SdkPlayerHardImpl-j", "id:" + mId + ", PLAYER_VIDOESTREAM_STOP");

                    if (hardDecoder != null) {
                        hardDecoder.release();
                        hardDecoder = null;
                    }

                    // The decoder is gone, so code 20 is handed to the helper again after the
                    // release.
                    androidx.appcompat.widget.j_2.b(messageHandler, 20);
                }
                break;
                case 20: {
                    decodeVideoFrame();
                }
                break;
                case 30: {
                    // This is the same one-time first-frame path as onProgress, but the size comes
                    // from getVideoFormat and the no-video check is disabled before the callback
                    // runs.
                    if (waitingFirstFrame) {
                        waitingFirstFrame = false;

                        if (mOnVideoSizeChangedListener != null) {
                            VideoFormatInfo videoFormat = mDataSource.getVideoFormat();

                            // 是否关闭java层无视频数据黑屏超时检测
                            PlayerConfig.setNoVideoCheckDisabled(true);
                            mOnVideoSizeChangedListener.onVideoSizeReady(HardDecodePlayer.this, videoFormat.width, videoFormat.height);
                            if (mDataSource != null) {
                                mDataSource.internalListener.onEvent("firstVideoStream", "first frame");
                            }
                        }
                    }
                }
                break;
                case 40: {
                    long now = System.currentTimeMillis();
                    long timeout = PlayerConfig.getNoVideoTimeout();
                    boolean flag = false;
                    // The timeout path runs only when the size listener is a PlayerEventListener.
                    // Otherwise it falls through, and since the elapsed time is not below the
                    // timeout, nothing is passed on again.
                    if (now - lastDecodeTime >= timeout) {
                        SdkPlayer.OnVideoSizeChangedListener listener = mOnVideoSizeChangedListener;
                        if (listener != null && listener instanceof PlayerEventListener) {
                            PlayerEventListener pel = (PlayerEventListener) listener;
                            SmartLog.i("SdkPlayerHardImpl-j", "no video data timeout: " + timeout);
                            if (!PlayerConfig.isNoVideoCheckDisabled()) {
                                if (mDataSource != null) {
                                    // The error is raised once: a source whose commonStates
                                    // already has an error skips straight to the return.
                                    if (mDataSource.commonStates != null && !mDataSource.commonStates.hasError) {
                                        mDataSource.commonStates.setErrCode(60504001);
                                        FrameCounters counters = mDataSource.commonStates.stats;
                                        // Null counters count as 0, so the error is reported
                                        // whenever the key-frame count is anything other than
                                        // exactly 1. stop runs either way.
                                        if ((counters != null ? counters.keyFrameCount : 0) != 1) {
                                            LogUploadHelper.reportError(60504001);

                                            if (mDataSource != null) {
                                                InternalListener internalListener = mDataSource.internalListener;
                                                if (internalListener != null) {
                                                    internalListener.onError(60504001);
                                                }
                                            }
                                            // The boolean is true unless AppUtils.getLogLevel
                                            // returns 1.
                                            pel.onError(AppUtils.getLogLevel() != 1 ? true : flag, 60504001);
                                        }
                                        // This runs on the handler thread, so stop takes its
                                        // same-looper branch and does not wait for message 1.
                                        stop();
                                    }
                                }
                            }
                            // Once timed out with a PlayerEventListener, the watchdog is never
                            // passed on again, whatever the inner checks decided.
                            return;
                        }
                    }

                    if (timeout > (now - lastDecodeTime)) {
                        // Waits only for the remaining time. For example, with a 5000 ms timeout
                        // and the last decode 3000 ms ago, code 40 goes to the helper with 2000.
                        long msg3Time = timeout - (now - lastDecodeTime);
                        if (!PlayerConfig.isNoVideoCheckDisabled()) {
                            androidx.appcompat.widget.j_2.c(messageHandler, 40, msg3Time);
                        }
                    }
                }
                break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Callbacks arrive from the data source. Apart from the notice and the render size, they only
     * hand messages to messageHandler, so decoder and audio changes happen on the handler thread.
     */
    public class DataSourceListener implements DataSource.VideoStreamChangedListener,
            DataSource.AudioStreamChangedListener {
        @Override
        public void onAudioStreamChanged(DataSource dataSource) {
            // Case 10 creates the audio player only if none exists.
            androidx.appcompat.widget.j_2.c(messageHandler, 10, 1L);
        }

        @Override
        public void onVideoStreamAvailable(DataSource dataSource, int log) {
            // With an activity present, a notice is shown only until commonStates reports started.
            // Without an activity, the value goes to onInfo instead.
            if (mActivity != null) {
                if (mDataSource == null
                        || mDataSource.commonStates == null
                        || !mDataSource.commonStates.started) {
                    PlayerUtils.showNotice(mActivity, log);
                }
            } else if (mOnVideoSizeChangedListener != null)
                mOnVideoSizeChangedListener.onInfo(HardDecodePlayer.this, log);
        }

        @Override
        public void onVideoStreamChanged(DataSource dataSource, int width, int height, boolean outer) {
            // The render size is updated at once on the calling thread, before case 11 processes
            // the change.
            if (mSurfaceView != null && mSurfaceView instanceof HardSurfaceView) {
                ARender render = ((HardSurfaceView) mSurfaceView).getRender();
                if (render != null) {
                    render.setVideoSize(width, height);
                }
            }

            // With no handler (before start or after release), the change is dropped apart from
            // the render size update.
            if (messageHandler != null) {
                Handler handler = messageHandler;
                Message msg2;
                if (handler != null) {
                    msg2 = handler.obtainMessage(11, width, height);
                } else {
                    msg2 = new Message();
                    msg2.what = 11;
                    msg2.arg1 = width;
                    msg2.arg2 = height;
                }
                // The outer flag becomes msg.obj, and case 11 rebuilds the decoder when it is
                // true.
                msg2.obj = outer;

                handler = messageHandler;
                if (handler != null)
                    handler.sendMessageDelayed(msg2, 0);
            }
        }
    }
}
