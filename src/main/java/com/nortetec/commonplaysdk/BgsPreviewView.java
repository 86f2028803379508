/*
 * Hosts one rendering child, a SurfaceView or a TextureView chosen by setRenderMode, and hands its
 * Surface to a SurfaceListener as it appears and goes away. The child's surface callbacks store
 * the current Surface in one field that getSurface, isSurfaceValid and releaseSurface all read.
 * Video size, scale type and container size feed updateSurfaceLayout, which either resizes the
 * SurfaceView's layout params or sets a TextureView transform matrix, and it reruns when any of
 * the three changes. Until setVideoSize gets positive values, or while the view is unmeasured, the
 * child just fills the frame.
 */
package com.nortetec.commonplaysdk;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * SurfaceView 固定贴在视频框中间，并随预览尺寸变化调整承载大小。
 */
public class BgsPreviewView extends FrameLayout {
    /**
     * Only these two values are accepted by setRenderMode; any other value is ignored.
     */
    public static final int RENDER_MODE_TEXTURE_VIEW = 1;
    public static final int RENDER_MODE_SURFACE_VIEW = 2;

    /**
     * Values accepted by isValidScaleType; STRETCH is the default and makes the child fill the
     * frame whatever the video's aspect ratio.
     */
    public static final int SCALE_TYPE_STRETCH = 0;
    public static final int SCALE_TYPE_FIT_CENTER = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    /**
     * onSurfaceAvailable can also fire straight from setSurfaceListener when a valid surface
     * already exists.
     */
    public interface SurfaceListener {
        void onSurfaceAvailable(Surface surface);

        void onSurfaceDestroyed(Surface surface);
    }
    private SurfaceView surfaceView;
    private TextureView textureView;
    /**
     * Current surface of whichever child is active, or null when none exists; in texture mode this
     * class creates it and so also releases it.
     */
    private Surface surface;
    private SurfaceListener surfaceListener;

    private int renderMode = RENDER_MODE_SURFACE_VIEW;
    private int scaleType = SCALE_TYPE_STRETCH;
    /**
     * Both stay 0 until setVideoSize, and while either is 0 layout falls back to filling the
     * frame.
     */
    private int videoWidth;
    private int videoHeight;

    public BgsPreviewView(Context context) {
        super(context);
        init();
    }

    public BgsPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BgsPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clipping matters for center crop, where the SurfaceView is made larger than this frame
        // and must not draw outside it.
        setClipChildren(true);
        setClipToPadding(true);
        rebuildView();
    }

    private void rebuildView() {
        // Drops the old child before a new one is created, so only one rendering child exists at a
        // time.
        removeAllViews();
        if (renderMode == RENDER_MODE_SURFACE_VIEW) {
            initSurfaceView();
        } else {
            initTextureView();
        }
    }

    private void initSurfaceView() {
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The field is set before notifying so getSurface already returns the new surface
                // inside the listener callback.
                setSurface(holder.getSurface());
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable(getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The listener gets the surface before the field is cleared; it is not released
                // here because releaseSurface releases only in texture mode.
                Surface oldSurface = getSurface();
                if (surfaceListener != null && oldSurface != null) {
                    surfaceListener.onSurfaceDestroyed(oldSurface);
                }
                setSurface(null);
            }
        });
        addCenteredView(surfaceView);
    }

    private void initTextureView() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // This Surface is created here from the SurfaceTexture, which is why texture mode
                // releases it in releaseSurface.
                setSurface(new Surface(surfaceTexture));
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable(getSurface());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Surface oldSurface = getSurface();
                if (surfaceListener != null && oldSurface != null) {
                    surfaceListener.onSurfaceDestroyed(oldSurface);
                }
                // false because the listener was already notified above; returning true tells
                // TextureView it may release the SurfaceTexture itself.
                releaseSurface(false);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        addCenteredView(textureView);
    }

    /**
     * Starts as a centered fill; the real size or transform is applied by updateSurfaceLayout
     * right after.
     */
    private void addCenteredView(View child) {
        LayoutParams childParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        childParams.gravity = Gravity.CENTER;

        addView(child, childParams);
        updateSurfaceLayout();
    }

    /**
     * If called before measuring, getWidth and getHeight are 0 and the fill fallback applies until
     * onSizeChanged reruns it.
     */
    private void updateSurfaceLayout() {
        if (renderMode == RENDER_MODE_TEXTURE_VIEW && textureView != null) {
            updateTextureLayout();
            return;
        }
        if (surfaceView == null) {
            return;
        }

        LayoutParams childParams = (LayoutParams) surfaceView.getLayoutParams();
        if (childParams == null) {
            childParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        }
        childParams.gravity = Gravity.CENTER;

        int containerWidth = getWidth();
        int containerHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0
                || containerWidth <= 0 || containerHeight <= 0
                || scaleType == SCALE_TYPE_STRETCH) {
            childParams.width = LayoutParams.MATCH_PARENT;
            childParams.height = LayoutParams.MATCH_PARENT;
        } else if (scaleType == SCALE_TYPE_FIT_CENTER) {
            // Fit center: width at full height is checked first; e.g. container 1080x1920 and
            // video 1920x1080 give 3413 > 1080, so width 1080 and height 1080*1080/1920 = 607. The
            // long casts keep the products from overflowing int.
            if ((long) containerHeight * videoWidth / videoHeight <= containerWidth) {
                childParams.height = containerHeight;
                childParams.width = (int) ((long) containerHeight * videoWidth / videoHeight);
            } else {
                childParams.width = containerWidth;
                childParams.height = (int) ((long) containerWidth * videoHeight / videoWidth);
            }
        } else {
            // Center crop uses the opposite test; the same example gives height 1920 and width
            // 3413, wider than the frame, centered and clipped by setClipChildren.
            if ((long) containerHeight * videoWidth / videoHeight >= containerWidth) {
                childParams.height = containerHeight;
                childParams.width = (int) ((long) containerHeight * videoWidth / videoHeight);
            } else {
                childParams.width = containerWidth;
                childParams.height = (int) ((long) containerWidth * videoHeight / videoWidth);
            }
        }

        surfaceView.setLayoutParams(childParams);
    }

    private void updateTextureLayout() {
        LayoutParams childParams = (LayoutParams) textureView.getLayoutParams();
        if (childParams == null) {
            childParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
        }
        childParams.gravity = Gravity.CENTER;
        // The TextureView always fills the frame; aspect handling is done with the matrix instead
        // of its size.
        childParams.width = LayoutParams.MATCH_PARENT;
        childParams.height = LayoutParams.MATCH_PARENT;
        textureView.setLayoutParams(childParams);

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0
                || viewWidth <= 0 || viewHeight <= 0
                || scaleType == SCALE_TYPE_STRETCH) {
            // A null transform is the identity, so the content stretches to the view.
            textureView.setTransform(null);
            return;
        }

        // Example: view 1080x1920, video 1920x1080 gives scaleX 0.5625 and scaleY about 1.78; fit
        // center takes 0.5625, so the content is 1080x607.5.
        float scaleX = (float) viewWidth / (float) videoWidth;
        float scaleY = (float) viewHeight / (float) videoHeight;
        float scale = scaleType == SCALE_TYPE_CENTER_CROP ?
                Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        float scaledWidth = videoWidth * scale;
        float scaledHeight = videoHeight * scale;

        Matrix matrix = new Matrix();
        // The scale is relative to the view because TextureView already stretches content to its
        // own size; above, y scales by 607.5/1920 and shifts down by (1920-607.5)/2 = 656.25.
        matrix.setScale(scaledWidth / viewWidth, scaledHeight / viewHeight);
        matrix.postTranslate((viewWidth - scaledWidth) / 2f, (viewHeight - scaledHeight) / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both layout paths depend on the container size, so they must be recomputed here.
        updateSurfaceLayout();
    }

    public void setRenderMode(int renderMode) {
        if (renderMode != RENDER_MODE_TEXTURE_VIEW && renderMode != RENDER_MODE_SURFACE_VIEW) {
            return;
        }
        if (this.renderMode == renderMode && getChildCount() > 0) {
            return;
        }
        // Released with notification before the mode changes, so releaseSurface still sees the old
        // mode and frees a texture-created Surface.
        releaseSurface(true);
        this.renderMode = renderMode;
        rebuildView();
    }

    public void setScaleType(final int scaleType) {
        // Off the main thread the call is reposted to this view's queue and retried, since layout
        // params and transforms are applied here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    setScaleType(scaleType);
                }
            });
            return;
        }
        // Unknown values and the current value leave the layout unchanged.
        if (!isValidScaleType(scaleType) || this.scaleType == scaleType) {
            return;
        }
        this.scaleType = scaleType;
        updateSurfaceLayout();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // Non-positive sizes are ignored, so once set the video size cannot be reset to 0.
        if (videoWidth <= 0 || videoHeight <= 0
                || (this.videoWidth == videoWidth && this.videoHeight == videoHeight)) {
            return;
        }
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        updateSurfaceLayout();
    }

    public void setSurfaceListener(SurfaceListener listener) {
        this.surfaceListener = listener;
        // A listener registered after the surface already exists is told about it at once; the
        // replaced listener gets no callback.
        if (listener != null && isSurfaceValid()) {
            listener.onSurfaceAvailable(getSurface());
        }
    }

    public boolean isSurfaceValid() {
        Surface targetSurface = getSurface();
        // A stored Surface can be non-null yet invalid once the system has torn it down.
        return targetSurface != null && targetSurface.isValid();
    }

    public Surface getSurface() {
        return surface;
    }

    private void setSurface(Surface surface) {
        this.surface = surface;
    }

    private void releaseSurface(boolean notifyListener) {
        Surface oldSurface = getSurface();
        if (notifyListener && surfaceListener != null && oldSurface != null) {
            surfaceListener.onSurfaceDestroyed(oldSurface);
        }
        setSurface(null);
        // Only texture-mode surfaces are released, as only those are created by this class.
        if (oldSurface != null && renderMode == RENDER_MODE_TEXTURE_VIEW) {
            oldSurface.release();
        }
    }

    public static boolean isValidScaleType(int scaleType) {
        return scaleType == SCALE_TYPE_STRETCH
                || scaleType == SCALE_TYPE_FIT_CENTER
                || scaleType == SCALE_TYPE_CENTER_CROP;
    }
}
