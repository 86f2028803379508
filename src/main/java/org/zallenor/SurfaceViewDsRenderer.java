/*
 * A SurfaceView that does no drawing of its own: it exposes its Surface, rotation and render delay
 * through the DirectSurfaceHelper methods to whatever renders into it directly. surfaceCreated
 * publishes that Surface and surfaceDestroyed withdraws it, so getSurface returns null outside
 * that window. onFrame only stamps a render time for an optional delay callback and updates frame
 * info. Frame info reports first-frame and resolution events back through this view to the
 * RendererEvents given to init. Sizing is delegated to MeasureHelper, fed by setVideoSize and
 * setVideoRotation, with the measured width and height swapped for 90 and 270 degrees.
 */
package org.zallenor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SurfaceViewDsRenderer extends SurfaceView implements SurfaceHolder.Callback,
		VideoSink, RendererCommon.RendererEvents,DirectSurfaceHelper {
	private static final String TAG = "SurfaceViewDsRenderer";

	// Cached resource name.
	private final String resourceName;
	private final boolean uiThreadTestsEnable;
	private RendererCommon.RendererEvents rendererEvents;


	/**
	 * Shared by every instance because it is static; it guards the delay callback so that onFrame
	 * never uses a callback that release or setFrameCallback is swapping out.
	 */
	public static final Object frameRenderDelayLock = new Object();
	private FrameRenderDelayCallback frameRenderDelayCallback;


	private int viewWidth;
	private int viewHeight;
	/**
	 * Rotation accepted by setRotateLayout and reported by getRotateDegree; mRotateDegree is the
	 * value that drives measuring instead.
	 */
	public int rotateDegree;


	/**
	 * Chooses, in updateSurfaceSize, between a fixed surface size matching the drawn frame and a
	 * surface that follows the layout; it starts false.
	 */
	private boolean enableFixedSize;
	private int surfaceWidth;
	private int surfaceHeight;


	// Accessed only on the main thread.
	private int rotatedFrameWidth;
	private int rotatedFrameHeight;
	/**
	 * Tracks frame dimensions and raises first-frame and resolution events; init points it back at
	 * this view.
	 */
	private FrameInfoAndEvents frameInfoAndEvents = new FrameInfoAndEvents();

	private MeasureHelper mMeasureHelper;
	private int mRotateDegree;

	public SurfaceViewDsRenderer(Context context){
		super(context);
		uiThreadTestsEnable = false;
		this.resourceName = getResourceName();
		getHolder().addCallback(this);
		mMeasureHelper = new MeasureHelper(this);
		mRotateDegree = 0;

	}
	public SurfaceViewDsRenderer(Context context, AttributeSet attrs) {
		super(context, attrs);
		uiThreadTestsEnable = false;
		this.resourceName = getResourceName();
		getHolder().addCallback(this);
		mMeasureHelper = new MeasureHelper(this);
		mRotateDegree = 0;
	}
	/**
	 * When the id has no resource entry, NotFoundException is caught and log lines get an empty
	 * prefix.
	 */
	private String getResourceName() {
		try {
			return getResources().getResourceEntryName(getId());
		} catch (Resources.NotFoundException e) {
			return "";
		}
	}

	private void logD(String string) {
		Logging.d(TAG, resourceName + ": " + string);
	}


	/**
	 * Must run on the main thread; it resets the rotated frame size and routes frame events
	 * through this view, which forwards them to rendererEvents when it is non-null.
	 */
	public void init(RendererCommon.RendererEvents rendererEvents) {
		ThreadUtils.checkIsOnMainThread();
		this.rendererEvents = rendererEvents;


		rotatedFrameWidth = 0;
		rotatedFrameHeight = 0;

		frameInfoAndEvents.setRendererEvents(this);
	}



	@Override
	public void onFirstFrameRendered() {
		if (rendererEvents != null) {
			rendererEvents.onFirstFrameRendered();
		}
	}

	@Override
	public void onFrame(VideoFrame frame) {
		synchronized (frameRenderDelayLock) {
			if ((frameRenderDelayCallback != null)) {
				long pushTime = System.currentTimeMillis();
				frameRenderDelayCallback.pushRenderedTime(pushTime);
			}
		}
		frameInfoAndEvents.updateFrameDimensionsAndReportEvents(frame);

	}

	private void updateRotatedFrameSize(int videoWidth, int videoHeight) {
		rotatedFrameWidth = videoWidth;
		rotatedFrameHeight = videoHeight;
		updateSurfaceSize();
		requestLayout();
	}
	@Override
	public void onFrameResolutionChanged(final int videoWidth, final int videoHeight, final int rotation) {
		if (rendererEvents != null) {
			rendererEvents.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
		}
	}
	private void postOrRun(Runnable r) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			r.run();
		} else {
			post(r);
		}
	}
	/**
	 * With a fixed size enabled and all sizes known, the surface is cropped to the view's aspect
	 * ratio and capped at the view size. Example: for a 1080x1920 view (0.5625) and a 1280x720
	 * frame (1.78), the frame is wider, so the drawn size is 405x720 and the surface becomes
	 * min(1080,405) x min(1920,720) = 405x720. setFixedSize is called only when that size changes;
	 * otherwise the surface follows the layout.
	 */
	private void updateSurfaceSize() {
		ThreadUtils.checkIsOnMainThread();
		if (enableFixedSize && rotatedFrameWidth != 0 && rotatedFrameHeight != 0 && getWidth() != 0
				&& getHeight() != 0) {
			final float layoutAspectRatio = getWidth() / (float) getHeight();
			final float frameAspectRatio = rotatedFrameWidth / (float) rotatedFrameHeight;
			final int drawnFrameWidth;
			final int drawnFrameHeight;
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
			logD("updateSurfaceSize. Layout size: " + getWidth() + "x" + getHeight() + ", frame size: "
					+ rotatedFrameWidth + "x" + rotatedFrameHeight + ", requested surface size: " + width + "x"
					+ height + ", old surface size: " + surfaceWidth + "x" + surfaceHeight);
			if (width != surfaceWidth || height != surfaceHeight) {
				surfaceWidth = width;
				surfaceHeight = height;
				getHolder().setFixedSize(width, height);
			}
		} else {
			surfaceWidth = surfaceHeight = 0;
			getHolder().setSizeFromLayout();
		}
	}

	/**
	 * Accepts only 0, 90, 180 or 270; other values are logged, left unapplied and make the method
	 * return false. The event is recorded before validation, so rejected values are recorded too.
	 */
	public boolean setRotateLayout(int degree){
		HmAndroidCallbackDirectly.hmRecordCountlyEvent(13283, "setRotateLayout:"+degree);
		if (degree != 0 &&
				degree != 90 &&
				degree != 180 &&
				degree != 270){
			logD("rotate degree is only 0, 90, 180, 270"+ ", but input " + degree);
			return false;
		}
		rotateDegree = degree;
		return true;
	}
	public String getRenderLayout(){
		return "width: "+viewWidth+",height: "+viewHeight;
	}
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		ThreadUtils.checkIsOnMainThread();

		viewWidth = right - left;
		viewHeight = bottom - top;
		if (changed){
			HmAndroidCallbackDirectly.hmRecordCountlyEvent(13283, "onLayout: "+getRenderLayout());
		}
		updateSurfaceSize();
	}
	// Update size of |this| SufaceViewRenderer based on the size of video.
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ThreadUtils.checkIsOnMainThread();
		mMeasureHelper.doMeasure(widthMeasureSpec,heightMeasureSpec);
		// 90 and 270 swap the measured width and height; 0 and 180 keep them as they are.
		if(mRotateDegree == 90 || mRotateDegree == 270){
			setMeasuredDimension(mMeasureHelper.getMeasuredHeight(), mMeasureHelper.getMeasuredWidth());
		}else{
			setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
		}

	}


	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		ThreadUtils.checkIsOnMainThread();
		// Zeroing the cached surface size makes updateSurfaceSize apply its choice to the new
		// surface.
		surfaceWidth = surfaceHeight = 0;
		updateSurfaceSize();
		Logging.d(TAG,"surfaceCreated");
		mSurface = holder.getSurface();
	}
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed; this is the Surface that getSurface
	 * hands to the direct renderer.
	 */
	public Surface mSurface;

	@Override
	public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		ThreadUtils.checkIsOnMainThread();
		Logging.d(TAG,"surfaceDestroyed");
		mSurface = null;
		Logging.d(TAG,"surfaceDestroyed done");
	}

	/**
	 * Detaches the frame callback from the delay wrapper and drops the wrapper under the lock, so
	 * a concurrent onFrame sees either the old wrapper or none.
	 */
	public void release(){
		synchronized (frameRenderDelayLock) {
			if ((frameRenderDelayCallback != null)) {
				frameRenderDelayCallback.setFrameCallback(null);
				frameRenderDelayCallback = null;
			}
		}
	}

	/**
	 * The scaling type is not stored; both overloads only request a new layout, and measuring
	 * stays with MeasureHelper.
	 */
	public void setScalingType(RendererCommon.ScalingType scalingType) {
		ThreadUtils.checkIsOnMainThread();
		requestLayout();
	}

	public void setScalingType(RendererCommon.ScalingType scalingTypeMatchOrientation,
                               RendererCommon.ScalingType scalingTypeMismatchOrientation) {
		ThreadUtils.checkIsOnMainThread();
		requestLayout();
	}

	/**
	 * A non-null callback gets a fresh wrapper each time, replacing any earlier one, while null
	 * removes it; the lock keeps the swap atomic with respect to onFrame.
	 */
	public void setFrameCallback(EglRenderer.FrameCallback callback){
		synchronized (frameRenderDelayLock){
			if (callback != null){
				frameRenderDelayCallback = new FrameRenderDelayCallback();
				frameRenderDelayCallback.setFrameCallback(callback);
			} else{
				frameRenderDelayCallback = null;
			}

		}
	}

	/**
	 * Non-positive sizes are ignored, leaving the previous video size and layout in place.
	 */
	public void setVideoSize(int width, int height) {
		if(width > 0 && height > 0) {
			mMeasureHelper.setVideoSize(width, height);
			requestLayout();
		}
	}
	/**
	 * The result of setRotateLayout is not checked: mRotateDegree and MeasureHelper take the
	 * degree as given, while rotateDegree changes only for 0, 90, 180 or 270.
	 */
	public void setVideoRotation(int degree) {
		setRotateLayout(degree);
		mRotateDegree = degree;
		mMeasureHelper.setVideoRotation(degree);
	}

	/**
	 * Delay stored by setRenderDelayMs and returned unchanged by getRenderDelayMs; nothing else
	 * here reads it.
	 */
	private long directSurfaceRenderDelayMs;

	public long getRenderDelayMs() {
		return directSurfaceRenderDelayMs;
	}

	@Override
	public void setRenderDelayMs(long renderDelayMs) {
		directSurfaceRenderDelayMs = renderDelayMs;
	}


	@Override
	public int getRotateDegree() {
		return rotateDegree;
	}



	@Override
	public Surface getSurface() {
		return mSurface;
	}



	@Override
	public void releaseFromDirectSurface() {

	}
}
