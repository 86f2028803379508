/*
 * Copies each frame that a producer writes into an internal SurfaceTexture onto a caller-supplied
 * output SurfaceTexture, stamping a cycling capture id over the picture. Two EGL contexts built
 * from the same shared context split the work. A pixel-buffer context latches the frame into an
 * external OES texture, and a recordable context draws that texture onto the output surface and
 * swaps. onFrameAvailable drives both steps in that order for each frame. setTextureSize sets the
 * frame and viewport sizes used for drawing and for the watermark layout, and release tears down
 * output resources before input ones.
 */
package org.zallenor;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;

public class SurfaceTextureOverlap implements SurfaceTexture.OnFrameAvailableListener {
    public interface CaptureIdObserver {
        public void onCaptureIdChanged(int captureId);
    }

    private static final String TAG = "SurfaceTextureOverlap";

    /**
     * External OES texture created in the input context; the SurfaceTexture latches frames into it
     * and the output context samples it, which relies on both contexts coming from sharedContext.
     */
    private final int mOesTextureId;
    private final SurfaceTexture mSurfaceTexture;
    private EglBase mInputEglBase; // 采集egl
    private EglBase mOutputEglBase; // 推流egl
    private final Surface mOutputSurface;
    private GlWatermarkDrawer mCaptureIdDrawer;
    public RendererCommon.GlDrawer mDrawer;

    private boolean mFreezeMode;
    /**
     * Wall-clock time in milliseconds at which freeze mode ends; it only matters while mFreezeMode
     * is true.
     */
    private long mFreezeModeFinishMs;

    /**
     * Frames counted for the capture id interval; it wraps to 0 on reaching 1000.
     */
    private int mFrameNum;
    private int mFrameInterval; // 0 means the capture id advances on every frame
    private int mCaptreId; // capture id cycles from 1 to 26
    private Handler mHandler;

    private int mFrameWidth, mFrameHeight;
    private int mViewportX = 0, mViewportY = 0; // the sub frame that need to be draw
    private int mViewportWidth = 0, mViewportHeight = 0;
    private boolean mMirror;
    private CaptureIdObserver mCaptureIdObserver;


    /**
     * If the input pbuffer cannot be made current, the input context is released and left null.
     * The object is still built, but readInput then skips every frame and getSurfaceTexture
     * returns null.
     */
    public SurfaceTextureOverlap(EglBase.Context sharedContext, SurfaceTexture surface,
                                 Handler handler, int freezeCheckFrameInterval) {
        mHandler = handler;
        mFrameInterval = freezeCheckFrameInterval;
        mInputEglBase = EglBase.create(sharedContext, EglBase.CONFIG_PIXEL_BUFFER);
        try {
            mInputEglBase.createDummyPbufferSurface();
            mInputEglBase.makeCurrent();
        } catch (RuntimeException e) {
            mInputEglBase.release();
            mInputEglBase = null;
        }

        mOesTextureId = GlUtil.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        mSurfaceTexture = new SurfaceTexture(mOesTextureId);
        // A null handler selects the single-argument overload, so callbacks go to the looper of
        // the thread that built the SurfaceTexture, or the main looper if that thread has none.
        setOnFrameAvailableListener(mSurfaceTexture, this, null);

        mOutputEglBase = EglBase.create(sharedContext, EglBase.CONFIG_RECORDABLE);
        mOutputSurface = new Surface(surface);
        mOutputEglBase.createSurface(mOutputSurface);

        mDrawer = new GlRectDrawer();
        mCaptureIdDrawer = new GlWatermarkDrawer();
    }

    /**
     * Makes the input context current before latching, because updateTexImage works on the texture
     * of the current context; with no input context the latch is skipped.
     */
    private void readInput() {
        if (mInputEglBase != null) {
            mInputEglBase.makeCurrent();
        } else {
            return;
        }
        updateTexImage();
    }

    @TargetApi(21)
    private static void setOnFrameAvailableListener(SurfaceTexture surfaceTexture,
                                                    SurfaceTexture.OnFrameAvailableListener listener, Handler handler) {
        if (handler != null) {
            surfaceTexture.setOnFrameAvailableListener(listener, handler);
        } else {
            surfaceTexture.setOnFrameAvailableListener(listener);
        }
    }

    /**
     * Clears freeze mode once the wall clock passes mFreezeModeFinishMs; it is checked once per
     * drawn frame, so freeze ends at the first frame after the deadline.
     */
    private void updateMode() {
        if (mFreezeMode) {
            if (System.currentTimeMillis() >= mFreezeModeFinishMs) {
                mFreezeModeFinishMs = 0L;
                mFreezeMode = false;
            }
        }
    }

    /**
     * Errors from updateTexImage are logged rather than thrown, so the frame callback still goes
     * on to writeOutput.
     */
    private void updateTexImage() {
        // Synchronize with the EGL functions.
        synchronized (EglBase.lock) {
            try {
                mSurfaceTexture.updateTexImage();
            } catch (Exception e) {
                Logging.e(TAG, "updateTexImage error!" + e.toString());
            }
        }
    }

    private void writeOutput() {
        if (mOutputEglBase == null) {
            return;
        }

        // An identity Matrix converted to a float array gives an array sized for
        // getTransformMatrix, whose contents that call then overwrites with the SurfaceTexture's
        // own transform.
        Matrix transformMatrix = new Matrix();
        final float[] transformMatrixArray =
                RendererCommon.convertMatrixFromAndroidGraphicsMatrix(transformMatrix);
        mSurfaceTexture.getTransformMatrix(transformMatrixArray);

        try {
            mOutputEglBase.makeCurrent();

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mDrawer.drawOes(mOesTextureId, transformMatrixArray, mFrameWidth, mFrameHeight,
                    mViewportX, mViewportY, mViewportWidth, mViewportHeight);
            int captureId = -1;
            // The counter is compared before it increments: with an interval of 5 the id advances
            // when mFrameNum was 1, 6, 11 and so on; with 0 it advances on every frame. Frames
            // that do not advance leave captureId at -1.
            if (mFrameInterval == 0 || mFrameNum++ % mFrameInterval == 1) {
                ++mCaptreId;
                // Ids run from 1 to 26: the first advance moves 0 to 1, and an advance past 26
                // wraps back to 1.
                if (mCaptreId >= 27) {
                    mCaptreId = 1;
                }
                captureId = mCaptreId;
            }
            if (mFrameNum == 1000) {
                mFrameNum = 0;
            }
            // Watermark layout derived from the viewport: for 1280x720, the padding and box height
            // are 72, each unit width is 64, and the box top sits at 720 - 144 = 576.
            int padding = mViewportHeight / 10;
            int captureIdWidth = mViewportWidth / 20;
            int captureIdHeight = padding;

            int captureIdX = 0;
            int captureIdY = mViewportHeight - captureIdHeight * 2;
            // In mirror mode the box, six units wide, moves to the right edge: 0 - 384 is
            // negative, so x becomes 1280 - 384 = 896 in the 1280x720 example.
            if (mMirror) {
                captureIdX -= captureIdWidth * 3 * 2;
                if (captureIdX < 0) {
                    captureIdX = mViewportWidth + captureIdX;
                }
            }
            updateMode();
            // During freeze mode the current id is redrawn on every frame, even when it did not
            // advance; otherwise it appears only on advancing frames.
            if (mFreezeMode || captureId >= 0) {
                mCaptureIdDrawer.drawCaptureId(mCaptreId, 3, captureIdX, captureIdY,
                        captureIdWidth * 3 * 2, captureIdHeight, mMirror);
            }
            mOutputEglBase.swapBuffers();
            // The observer runs after the swap on each successfully drawn frame and receives -1
            // for frames where the id did not advance.
            if (mCaptureIdObserver != null) {
                mCaptureIdObserver.onCaptureIdChanged(captureId);
            }
        } catch (RuntimeException e) {
            Logging.e(TAG, "encodeTexture failed", e);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        readInput();
        writeOutput();
    }

    /**
     * Output resources are released with the output context current, and the SurfaceTexture is
     * released only in that branch. The OES texture is then deleted with the input context
     * current, since that context created it.
     */
    public void release() {
        if (mOutputEglBase != null) {
            mOutputEglBase.makeCurrent();
            mDrawer.release();
            mOutputEglBase.release();
            mOutputEglBase = null;
            mOutputSurface.release();
            mSurfaceTexture.release();
        }
        if (mInputEglBase == null) {
            return;
        }
        mInputEglBase.makeCurrent();
        GLES20.glDeleteTextures(1, new int[] {mOesTextureId}, 0);

        mInputEglBase.release();
        mInputEglBase = null;
    }

    /**
     * A positive duration starts or extends freeze mode until now plus the duration; zero or a
     * negative value ends it at once.
     */
    public void setFreezeModeDuration(long freezeModeDuration) {
        if (freezeModeDuration <= 0L) {
            mFreezeMode = false;
        } else {
            mFreezeMode = true;
            mFreezeModeFinishMs = System.currentTimeMillis() + freezeModeDuration;
        }
    }

    /**
     * Sets both the frame and the viewport to the full size and resizes the SurfaceTexture buffers
     * to match; a non-positive width or height throws.
     */
    public void setTextureSize(int width, int height) {
        if (width > 0 && height > 0 && mSurfaceTexture != null) {
            mFrameWidth = width;
            mFrameHeight = height;

            mViewportWidth = width;
            mViewportHeight = height;
            mSurfaceTexture.setDefaultBufferSize(width, height);
            return;
        }
        throw new IllegalArgumentException("Texture width must be positive, but was " + width);
    }

    public SurfaceTexture getSurfaceTexture() {
        // Returns null when the input context failed to set up, since frames written there would
        // never be latched.
        return mInputEglBase != null ? mSurfaceTexture : null;
    }

    public void setCaptureIdObserver(CaptureIdObserver observer) {
        mCaptureIdObserver = observer;
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

}
