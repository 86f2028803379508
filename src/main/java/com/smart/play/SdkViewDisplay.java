/*
 * Connects a video render view to a SmartDataSource. setSurfaceView installs a callback that
 * routes touches to a TouchEventHandler and render locks to native methods, and setKeyEventHandler
 * binds the source and its listener. A HandlerThread runs an EventHandler that handles rotation
 * messages and a no-video check. That check compares the time since the last frame, stamped in
 * nativePostRender, with PlayerConfig's timeout and reports error 60504001 once the timeout is
 * reached. A shared byte-array lock guards the player id, the bound source and release, and
 * attach/detach hold one player id, with 0 meaning free.
 */
package com.smart.play;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.appcompat.widget.j_2;

import app.checklink.LogUploadHelper;

import com.smart.base.PlayerEventListener;
import com.smart.base.PlayerUtils;
import com.smart.log.SmartLog;
import com.smart.videorender.SoftRender;
import com.smart.videorender.TcpVideoRender;

public class SdkViewDisplay implements SurfaceDisplay {
    private static final String TAG = "SdkViewDisplay";
    private static final int YSDISPLAY_CHECK_NO_VIDEO = 201;
    private static final int YSDISPLAY_ON_SCREENROTATION = 200;
    /**
     * Static, so all displays share one last-frame time; a frame on any instance postpones the
     * no-video timeout of every instance.
     */
    private static long mLastDecodeVideoTime = 0;
    /**
     * Held per display and cleared by that display's release().
     */
    private PlayerEventListener mDataSourceListener = null;
    private SmartDataSource dataSource;
    private TouchEventHandler mHandlerEvent;
    private OnScreenRotationListener mOnScreenRotationChangedListener = null;
    private long mNativeContext = 0;
    private HandlerThread mHandlerThread;
    /**
     * Zero-length array used only as a monitor. The same instance is passed to TouchEventHandler,
     * so touch dispatch and this class's synchronized blocks exclude each other.
     */
    private byte[] lock = new byte[0];

    /**
     * Starts at 720x1280 until isVideoSizeChanged or resetVideoSize updates it; touch mapping
     * reads it as the target size.
     */
    private final Point videoSize = new Point(720, 1280);
    private int mId = 0;
    private int mPlayerID = 0;
    private EventHandler mEventHandler = null;
    public boolean rendering = true;

    private TcpVideoRender tcpVideoRender = null;
    private Bitmap tempBitmap;

    /**
     * Handler messages run on this thread, not the UI thread, and only release() quits it.
     */
    public SdkViewDisplay() {
        mHandlerThread = new HandlerThread("YSViewDisplay_Thread");
        mHandlerThread.start();
        mEventHandler = new EventHandler(this, mHandlerThread.getLooper());
    }

    /**
     * Stamps the last-frame time that the no-video check measures from, then asks the renderer to
     * redraw.
     */
    private void nativePostRender() {
        mLastDecodeVideoTime = System.currentTimeMillis();
        if (PlayerConfig.isPaused()){
            PlayerConfig.setPaused(true);
        }
        if (this.tcpVideoRender != null) {
            this.tcpVideoRender.requestRender();
        }
    }

    /**
     * A width greater than height (for example 1280x720) reports rotation 1 to the listener and
     * marks rotation as handled before the bitmap is requested. Without a renderer, the previous
     * tempBitmap, possibly null, is returned.
     */
    private Bitmap nativePrepareBitmap(int i2, int i3) {
        if (i2 > i3 && this.mOnScreenRotationChangedListener != null) {
            this.mOnScreenRotationChangedListener.onPhoneRotation(1);
            PlayerUtils.setRotationHandled(true);
        }

        TcpVideoRender surfaceView = this.tcpVideoRender;
        if (surfaceView != null) {
            this.tempBitmap = surfaceView.prepareBitmap(i2, i3);
        }
        return this.tempBitmap;
    }

    private void nativeReleaseBitmap(final Bitmap bitmap) {
        final TcpVideoRender surfaceView = this.tcpVideoRender;
        if (surfaceView != null) {
            surfaceView.releaseBitmap(bitmap);
        }
    }

    /**
     * Turns its arguments into the what, arg1, arg2 and obj of a Message on the display's handler
     * thread. A null display or a released handler drops the event.
     */
    private static void postEventFromNative(Object obj, int i2, int i3, int i4, Object obj2) {
        SdkViewDisplay yw = (SdkViewDisplay)obj;
        if ((yw == null) || (yw.mEventHandler == null)){
            return;
        }
        Message msg = yw.mEventHandler.obtainMessage(i2, i3, i4, obj2);
        yw.mEventHandler.sendMessage(msg);
    }

    public class EventHandler extends Handler {
        private SdkViewDisplay owner;
        public EventHandler(SdkViewDisplay ywDisplay, Looper looper) {
            super(looper);
            this.owner = ywDisplay;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case YSDISPLAY_ON_SCREENROTATION:
                    if (this.owner.mOnScreenRotationChangedListener != null) {
                        this.owner.mOnScreenRotationChangedListener.onPhoneRotation(msg.arg1);
                    }

                    break;
                case YSDISPLAY_CHECK_NO_VIDEO:
                    // diff is the time in ms since the last frame. Before the timeout, the
                    // remaining time timeoutMs - diff is passed on with the message id; for
                    // example, a timeout of 10000 and a diff of 4000 give 6000.
                    long diff = System.currentTimeMillis() - mLastDecodeVideoTime;
                    long timeoutMs = PlayerConfig.getNoVideoTimeoutMs();
                    // Reports only when a listener, source and common states are bound. A timeout
                    // without them falls through both branches and passes nothing on.
                    if (diff >= timeoutMs && mDataSourceListener != null && dataSource != null && dataSource.commonStates != null) {
                        // An existing error or a pause suppresses the report. Both branches
                        // return, so no further check is passed on from this message.
                        if (!dataSource.commonStates.hasError && !PlayerConfig.isPaused()) {
                            // The code is stored in the source's states before any listener is
                            // told.
                            int errorCode = 60504001;
                            dataSource.commonStates.setErrCode(errorCode);
                            SmartLog.i(TAG, "no video data timeout: " + timeoutMs);

                            int dataType = 0;
                            if (dataSource != null && dataSource.commonStates != null && dataSource.commonStates.stats != null) {
                                dataType = dataSource.commonStates.stats.type;
                            }
                            // A stats type of 1 skips the error upload and both onError calls, but
                            // the rotation listener still gets onNoVideoTimeout.
                            if (dataType != 1) {
                                LogUploadHelper.reportError(errorCode);
                                if (dataSource != null && dataSource.internalListener != null) {
                                    dataSource.internalListener.onError(errorCode);
                                }
                                mDataSourceListener.onError(false, errorCode);
                            }
                            if (this.owner.mOnScreenRotationChangedListener != null) {
                                this.owner.mOnScreenRotationChangedListener.onNoVideoTimeout(errorCode);
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (timeoutMs > diff && mEventHandler != null
                            && !PlayerConfig.isPaused()) {
                        j_2.c(mEventHandler, YSDISPLAY_CHECK_NO_VIDEO,  timeoutMs - diff);
                    }
                    break;
            }

        }
    }

    /**
     * Only decode type 1 is accepted. The first id wins, and later attaches fail until detach is
     * called with that same id, which resets the slot to 0. An id of 0 returns true yet leaves the
     * slot free.
     */
    public boolean attach(int type, int id) {
        if (type != 1) {
            SmartLog.e(21,"id:" + id + ", attach, not support this decode type:" + type);
            return false;
        }
        synchronized (this.lock) {
            if (this.mPlayerID == 0) {
                this.mPlayerID = id;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean detach(int id) {
        synchronized (this.lock) {
            if (this.mPlayerID == id) {
                this.mPlayerID = 0;
                return true;
            }
        }
        return false;
    }


    public long getRef() {
        return this.mNativeContext;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void init(int type, int id) {
        this.mId = id;
    }

    @Override
    public boolean isVideoSizeChanged(int videoWidth, int videoHeight) {
        // Unchanged sizes return false without notifying anyone. For example, 720x1280 followed by
        // 1080x1920 returns true once, then false on repeats of 1080x1920.
        if (videoSize.equals(videoWidth, videoHeight)) {
            return false;
        }
        videoSize.set(videoWidth, videoHeight);
        if (mDataSourceListener != null)
            mDataSourceListener.onVideoSizeChanged(videoWidth, videoHeight);

        return true;
    }

    public int lockRenderer() {
        return nativeLockRenderer();
    }

    @Override
    public void pauseOrResume(boolean resume) {
        // rendering always follows resume, but the no-video message handling is skipped while
        // PlayerConfig reports paused.
        this.rendering = resume;
        if (!PlayerConfig.isPaused()) {
            SmartLog.i("pauseOrResume isResume " + resume);
            j_2.b(mEventHandler, YSDISPLAY_CHECK_NO_VIDEO);
            if (resume) {
                j_2.c(mEventHandler, YSDISPLAY_CHECK_NO_VIDEO, PlayerConfig.getNoVideoTimeoutMs());
            }
        }
    }

    @Override
    public void release(boolean all) {
        synchronized (this.lock) {
            if (null != mHandlerEvent) {
                mHandlerEvent.release();
                mHandlerEvent = null;
            }
            Log.d(TAG, "release 1 releaseAll: "+all);
            if (all) {
                nativeRelease();
                if (this.tcpVideoRender != null) {
                    this.tcpVideoRender.release();
                }
            }
            Log.d(TAG, "release 1");

            if (mEventHandler != null) {
                // Pending messages are removed before the fields below are cleared, so a queued
                // no-video check does not run against a half-released display.
                mEventHandler.removeCallbacksAndMessages(null);
                mEventHandler = null;
            }

            if (mHandlerThread != null) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }

            dataSource = null;
            mDataSourceListener = null;
            mOnScreenRotationChangedListener = null;
            SmartLog.i(21,"id:" + mId + ", release");
        }
    }

    @Override
    public void resetVideoSize(int videoWidth, int videoHeight) {
        synchronized (this.lock) {
            SmartLog.i(21,"resetVideoSize width: " + videoWidth + ", height: " + videoHeight);
            videoSize.set(videoWidth, videoHeight);
            nativeResetVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void setKeyEventHandler(DataSource dataSource1) {
        synchronized (this.lock) {
            if (dataSource1 instanceof SmartDataSource) {
                this.dataSource = (SmartDataSource)dataSource1;
                mDataSourceListener = this.dataSource.callback;
                mHandlerEvent = new TouchEventHandler(this.dataSource,  lock, tcpVideoRender);
                mLastDecodeVideoTime = System.currentTimeMillis();
                if (mEventHandler != null) {
                    j_2.c(mEventHandler, YSDISPLAY_CHECK_NO_VIDEO, PlayerConfig.getNoVideoTimeoutMs());
                }
            }
        }
    }

    @Override
    public void setOnScreenRotationChangedListener(OnScreenRotationListener onChangeListener) {
        this.mOnScreenRotationChangedListener = onChangeListener;
    }

    public void setOrientation(int n) {
    }

    @Override
    public void setSurfaceView(TcpVideoRender surfaceView) {
        if (surfaceView != null) {
            surfaceView.setCallback(new SoftRender.Callback() {
                @Override
                public void collectVideoRenderer() {
                    if (SdkViewDisplay.this.dataSource != null) {
                        SdkViewDisplay.this.dataSource.collectVideoRenderer();
                    }
                }

                @Override
                public boolean onTouchEvent(MotionEvent motionEvent, boolean isFullScreen) {
                    if ((SdkViewDisplay.this.dataSource != null) && (SdkViewDisplay.this.dataSource.commonStates != null) && (SdkViewDisplay.this.mHandlerEvent != null)) {
                        return SdkViewDisplay.this.mHandlerEvent.handleTouchEvent(motionEvent, SdkViewDisplay.this.videoSize, isFullScreen);
                    }
                    return false;
                }

                @Override
                public int lockRenderer() {
                    return SdkViewDisplay.this.lockRenderer();
                }

                @Override
                public void unlockRenderer() {
                    SdkViewDisplay.this.unlockRenderer();
                }
            });
        }
        this.tcpVideoRender = surfaceView;
    }

    public void unlockRenderer() {
        nativeUnlockRenderer();
    }

    public interface OnScreenRotationListener{
        /**
         * onNoVideoTimeout receives the same code that is stored in the source's common states.
         */
        void onPhoneRotation(int n);
        void onNoVideoTimeout(int errorCode);
    }

    native private int nativeLockRenderer();
    native private void nativeRelease();
    native private void nativeResetVideoSize(int w, int h);
    native private void nativeSetup();
    native private void nativeUnlockRenderer();
}
