/*
 * Exposes this TextureView's SurfaceTexture as a Surface through getSurface, so that a producer
 * can draw video into it directly. The Surface is created when the texture becomes available and
 * released when it is destroyed. Frames passed to onFrame only record a timestamp for the optional
 * delay callback and go to frameInfoAndEvents. In init, frameInfoAndEvents is given this view as
 * its events listener. The overrides here forward those events to the caller's listener and, on a
 * resolution change, store the rotated frame size on the main thread. Measuring is delegated to
 * MeasureHelper, and each layout pass recomputes the fixed surface size.
 */
package org.zallenor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Video renderer on a TextureView whose Surface is handed out for direct rendering.
 */

public class TextureViewDsRenderer
  extends TextureView
  implements TextureView.SurfaceTextureListener, VideoSink, RendererCommon.RendererEvents, DirectSurfaceHelper
{
  private static final String TAG = "TextureViewDsRenderer";
  private final boolean uiThreadTestsEnable = false;
  private MeasureHelper mMeasureHelper;
  /**
   * Field initializers run after the View super constructor, so an id applied from XML attributes
   * is already set. With the Context-only constructor no id is set, the lookup throws
   * NotFoundException, and the log prefix becomes empty.
   */
  private final String resourceName = getResourceName();
  /**
   * When false, updateSurfaceSize keeps surfaceWidth and surfaceHeight at 0.
   */
  private boolean enableFixedSize;
  /**
   * Computed surface size, cropped to the view's aspect ratio; 0 means no fixed size is known.
   */
  private int surfaceWidth;
  private int surfaceHeight;
  private final FrameInfoAndEvents frameInfoAndEvents = new FrameInfoAndEvents();
  private RendererCommon.RendererEvents rendererEvents;
  /**
   * Frame size after applying rotation, so width and height are swapped for 90 and 270 degrees; 0
   * until the first resolution change and again after init.
   */
  private int rotatedFrameWidth;
  private int rotatedFrameHeight;

  /**
   * Reports the bounds saved by the last onLayout call, not the measured or surface size.
   */
  public String getRenderLayout()
  {
    return "width: " + viewWidth + ",height: " + viewHeight;
  }


  /**
   * Only stores the value; getRenderDelayMs reads it back and nothing else here uses it.
   */
  @Override
  public void setRenderDelayMs(long renderDelayMs)
  {
    this.directSurfaceRenderDelayMs = renderDelayMs;
  }

  public long getRenderDelayMs()
  {
    return directSurfaceRenderDelayMs;
  }

  /**
   * Reports a fixed 0, independent of the value passed to setVideoRotation.
   */
  @Override
  public int getRotateDegree()
  {
    return 0;
  }

  /**
   * Null before the texture is available and after it is destroyed, so callers of getSurface must
   * handle null.
   */
  public Surface mSurface;

  private long directSurfaceRenderDelayMs;

  // Layout size, reported by getRenderLayout().
  private int viewWidth;
  private int viewHeight;

  /**
   * Must run on the main thread because updateSurfaceSize asserts it; onFrameResolutionChanged
   * reaches it through postOrRun.
   */
  private void updateRotatedFrameSize(int width, int height)
  {
    this.rotatedFrameWidth = width;
    this.rotatedFrameHeight = height;
    updateSurfaceSize();
    requestLayout();
  }

  /**
   * Runs inline when already on the main looper's thread, otherwise queues the runnable with
   * View.post.
   */
  private void postOrRun(Runnable r)
  {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      r.run();
    } else {
      post(r);
    }
  }

  private void updateSurfaceSize()
  {
    ThreadUtils.checkIsOnMainThread();
    // Any zero dimension or a disabled fixed size resets the surface size to 0, which also avoids
    // dividing by a zero height in the ratios below.
    if (!enableFixedSize || rotatedFrameWidth == 0 || rotatedFrameHeight == 0 || getWidth() == 0
      || getHeight() == 0) {
      surfaceHeight = surfaceWidth = 0;
    } else {
      final float layoutAspectRatio = getWidth() / (float) getHeight();
      final float frameAspectRatio = rotatedFrameWidth / (float) rotatedFrameHeight;
      final int drawnFrameWidth;
      final int drawnFrameHeight;
      // A frame wider than the view is cropped in width. Example: frame 1280x720 in a 1080x1920
      // view gives a layout ratio of 0.5625 and a frame ratio of 1.78. The drawn frame is then
      // (int)(720*0.5625)=405 by 720, and the min with the view size keeps 405x720.
      if (frameAspectRatio > layoutAspectRatio) {
        drawnFrameWidth = (int) (rotatedFrameHeight * layoutAspectRatio);
        drawnFrameHeight = rotatedFrameHeight;
      } else {
        drawnFrameWidth = rotatedFrameWidth;
        drawnFrameHeight = (int) (rotatedFrameWidth / layoutAspectRatio);
      }
      // Aspect ratio of the drawn frame and the view is the same.
      final int width = Math.min(getWidth(), drawnFrameWidth);
      final int height = Math.min(getHeight(), drawnFrameHeight);

      StringBuilder logContent = new StringBuilder();
      logContent.append("updateSurfaceSize.");
      logContent.append(" Layout size: ").append(getWidth()).append("x").append(getHeight());
      logContent.append(", frame size: ").append(rotatedFrameWidth).append("x").append(rotatedFrameHeight);
      logContent.append(", requested surface size: ").append(width).append("x").append(height);
      logContent.append(", old surface size: ").append(surfaceWidth).append("x").append(surfaceHeight);
      logD(logContent.toString());

      if (width != surfaceWidth || height != surfaceHeight) {
        surfaceWidth = width;
        surfaceHeight = height;
      }
    }
  }

  /**
   * Standard View constructor. In order to render something, you must first call init().
   */
  public TextureViewDsRenderer(Context context)
  {
    super(context);
    setSurfaceTextureListener(this);
    // onMeasure depends on this helper, so every constructor must create it.
    mMeasureHelper = new MeasureHelper(this);
  }

  /**
   * Standard View constructor. In order to render something, you must first call init().
   */
  public TextureViewDsRenderer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setSurfaceTextureListener(this);
    mMeasureHelper = new MeasureHelper(this);
  }

  private String getResourceName()
  {
    try {
      return getResources().getResourceEntryName(getId());
    } catch (Resources.NotFoundException e) {
      return "";
    }
  }

  /**
   * Sets the renderer events listener and resets the known frame size.
   */
  public void init(RendererCommon.RendererEvents rendererEvents)
  {
    ThreadUtils.checkIsOnMainThread();
    this.rendererEvents = rendererEvents;
    rotatedFrameWidth = 0;
    rotatedFrameHeight = 0;
    // This view, not the caller's listener, is registered, so events reach the overrides below,
    // which forward them and also track the frame size.
    frameInfoAndEvents.setRendererEvents(this);
  }

  @Override
  public void onFirstFrameRendered()
  {
    if (rendererEvents != null) {
      rendererEvents.onFirstFrameRendered();
    }
  }

  @Override
  public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation)
  {
    if (rendererEvents != null) {
      rendererEvents.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
    }
    // Only 0 and 180 keep the order; any other value, such as 90 or 270, swaps it. Example:
    // 1280x720 at 90 becomes 720 wide and 1280 high.
    final int rotatedWidth = rotation == 0 || rotation == 180 ? videoWidth : videoHeight;
    final int rotatedHeight = rotation == 0 || rotation == 180 ? videoHeight : videoWidth;
    // This callback may arrive off the main thread, and the size update must run on it.
    postOrRun(new Runnable() {
      @Override
      public void run()
      {
        updateRotatedFrameSize(rotatedWidth, rotatedHeight);
      }
    });
  }

  /**
   * Only detaches the delay callback; the Surface is released solely by onSurfaceTextureDestroyed.
   */
  public void release()
  {
    synchronized (frameRenderDelayLock) {
      if (frameRenderDelayCallback != null) {
        frameRenderDelayCallback.setFrameCallback(null);
        frameRenderDelayCallback = null;
      }
    }
  }

  /**
   * Enables fixed size lock. If
   * enabled the DirectSurface size will be limited to the frame size.
   */
  public void setEnableHardwareScaler(boolean enabled)
  {
    ThreadUtils.checkIsOnMainThread();
    enableFixedSize = enabled;
    updateSurfaceSize();
  }

  public void setFrameCallback(EglRenderer.FrameCallback callback)
  {
    // A non-null callback always gets a fresh FrameRenderDelayCallback, which replaces any
    // previous one; null simply drops it.
    synchronized (frameRenderDelayLock) {
      if (callback != null) {
        frameRenderDelayCallback = new FrameRenderDelayCallback();
        frameRenderDelayCallback.setFrameCallback(callback);

      } else {
        frameRenderDelayCallback = null;
      }
    }
  }

  /**
   * Set the scaling type of the renderer.
   *
   * @param scalingType The new scaling type.
   */
  public void setScalingType(RendererCommon.ScalingType scalingType)
  {
    ThreadUtils.checkIsOnMainThread();
    requestLayout();
  }

  public void setScalingType(
    RendererCommon.ScalingType scalingTypeMatchOrientation,
    RendererCommon.ScalingType scalingTypeMismatchOrientation)
  {
    ThreadUtils.checkIsOnMainThread();
    requestLayout();
  }

  /**
   * Set rotation degree of vide frame.
   */
  public void setVideoRotation(int videoRotation)
  {
    // Rotates the whole View via setRotation and tells MeasureHelper, so that measuring can
    // account for the rotation.
    mMeasureHelper.setVideoRotation(videoRotation);
    setRotation(videoRotation);
  }

  public void setVideoSize(int videoWidth, int videoHeight)
  {
    // A non-positive width or height is ignored, and the previous video size stays in use.
    if (videoWidth > 0 && videoHeight > 0) {
      mMeasureHelper.setVideoSize(videoWidth, videoHeight);
      requestLayout();
    }
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec)
  {
    ThreadUtils.checkIsOnMainThread();
    mMeasureHelper.doMeasure(widthSpec, heightSpec);
    setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    ThreadUtils.checkIsOnMainThread();
    // Saves the final bounds for getRenderLayout before the event and the size update below.
    viewWidth = right - left;
    viewHeight = bottom - top;
    if (changed) {
      // The event is sent only when the bounds actually changed.
      HmAndroidCallbackDirectly.hmRecordCountlyEvent(13283, "onLayout: " + getRenderLayout());
    }
    // Recomputed on every layout, because getWidth and getHeight only now reflect the new bounds.
    updateSurfaceSize();
  }

  //
  // TextureView.SurfaceTextureListener
  //
  @Override
  public void onSurfaceTextureAvailable(
    SurfaceTexture surfaceTexture, int width, int height)
  {
    ThreadUtils.checkIsOnMainThread();
    // Clears the previous size so the new texture starts from a fresh computation.
    surfaceHeight = surfaceWidth = 0;
    updateSurfaceSize();
    Logging.d(TAG, "surfaceCreated");
    // The new Surface wraps this texture and is what getSurface hands out.
    mSurface = new Surface(surfaceTexture);
  }

  /**
   * Size changes are ignored here; the surface size follows layout passes instead.
   */
  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
  {
  }


  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
  {
    Logging.e(TAG, "beginning onSurfaceTextureDestroyed(). ");
    if (mSurface != null) {
      mSurface.release();
      mSurface = null;
    }
    Logging.d(TAG, "surfaceDestroyed done");
    // Returning true lets TextureView release the SurfaceTexture itself once this callback
    // returns.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
  {

  }

  /**
   * Static and public, so every instance in the process serializes on the same lock for
   * frame-callback access.
   */
  public static final Object frameRenderDelayLock = new Object();

  private FrameRenderDelayCallback frameRenderDelayCallback;

  @Override
  public void onFrame(VideoFrame frame)
  {
    synchronized (frameRenderDelayLock) {
      if (frameRenderDelayCallback != null) {
        // Wall-clock milliseconds taken under the lock, so setFrameCallback and release cannot
        // swap the callback mid-push.
        long currentTimestampInMillis = System.currentTimeMillis();
        frameRenderDelayCallback.pushRenderedTime(currentTimestampInMillis);
      }
    }
    // Done outside the lock so frame bookkeeping does not block callback changes.
    frameInfoAndEvents.updateFrameDimensionsAndReportEvents(frame);
  }


  private void logD(String string)
  {
    Logging.d(TAG, resourceName + ": " + string);
  }

  /**
   * No-op; the Surface is released only when the texture is destroyed.
   */
  @Override
  public void releaseFromDirectSurface()
  {

  }

  @Override
  public Surface getSurface()
  {
    return mSurface;
  }
}
