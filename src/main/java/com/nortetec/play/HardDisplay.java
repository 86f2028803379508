/*
 * Binds a TcpVideoRender surface to one player for decode type 2. It installs a renderer callback
 * that reads the video size from Util, forwards render logs to quality collection and the data
 * source, and routes touches through HandlerEvent. attach and detach claim and free a single
 * player slot under lock, where id 0 means the slot is free. setSurfaceView has to come before
 * setKeyEventHandler, because the touch handler is built only when a surface already exists.
 */
package com.nortetec.play;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.Surface;

import com.baidu.armvm.log.SWLog;
import com.baidu.armvm.videorender.HardwareVideoRenderer;
import com.baidu.armvm.videorender.TcpVideoRender;
import com.baidu.armvm.videorender.VideoRenderer;

public class HardDisplay implements BaseDisPlay {

  private static final String TAG = "HardDisplay";

  @Override
  public boolean attach(int decodeType, int id) {
    // only decode type 2 is handled by the hardware display
    if (decodeType != 2) {
      SWLog.c(TAG, "id:" + id + ", attach, not support this decode type:" + decodeType);
      return false;
    }
    // Only the first player gets the slot, and any other id is refused until detach is called with
    // the matching id. Attaching with id 0 leaves the slot marked free.
    synchronized (lock) {
      if (mPlayerId == 0) {
        mPlayerId = id;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean detach(int id) {
    synchronized (lock) {
      if (mPlayerId == id) {
        mPlayerId = 0;
        return true;
      }
    }
    return false;
  }

  public TcpVideoRender surfaceView;
  private byte[] lock = new byte[0];
  /**
   * Defaults to 720x1280 until a size is set. This is the size HandlerEvent receives for mapping
   * touches.
   */
  private final Point videoSize = new Point(720, 1280);
  private HandlerEvent mHandlerEvent;
  private SWDataSource swDataSource;
  private int mPlayerId = 0;

  /**
   * Returns null when there is no view or when the view's renderer is some other VideoRenderer
   * type.
   */
  public HardwareVideoRenderer getRenderer() {
    if (surfaceView != null) {
      VideoRenderer vendorRenderer = surfaceView.getRenderer();
      if (vendorRenderer != null && vendorRenderer instanceof HardwareVideoRenderer) {
        return (HardwareVideoRenderer) vendorRenderer;
      }
    }
    return null;
  }

  @Override
  public Surface getSurface() {
    if (surfaceView != null) {
      return surfaceView.getSurface();
    }
    return null;
  }

  @Override
  public void setSurfaceView(TcpVideoRender surfaceView) {
    this.surfaceView = surfaceView;
    if (this.surfaceView != null) {
      this.surfaceView.setCallback(new HardwareVideoRenderer.Callback() {
        @Override
        public boolean isVideoChanged() {
          return Util.isVideoChanged();
        }

        @Override
        public int getVideoWidth() {
          return Util.getVideoWidth();
        }

        @Override
        public int getVideoHeight() {
          return Util.getVideoHeight();
        }

        @Override
        public void collectVideoRenderer(String log) {
          if (FullLinkVideoQualityUtil.sAllowCollectEvaData) {
            FullLinkVideoQualityUtil.appendData(log);
          }
          if (swDataSource != null) {
            swDataSource.collectVideoRenderer();
          }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, boolean outOfSize) {
          // Touches are consumed only when a data source with touch enabled and a built
          // HandlerEvent are both present; otherwise false is returned.
          if (swDataSource != null
              && swDataSource.commonStates != null
              && swDataSource.commonStates.touchEnabled
              && mHandlerEvent != null) {
            return mHandlerEvent.handlerTouchEvent(event, videoSize, outOfSize);
          }
          return false;
        }
      });
    }
  }

  @Override
  public void init(int hardRender, int decodeType) {
    if (surfaceView != null) {
      surfaceView.setHardRender(decodeType);
    }
  }

  @Override
  public void resetVideoSize(int videoWidth, int videoHeight) {
    videoSize.set(videoWidth, videoHeight);
  }

  @Override
  public boolean isVideoSizeChanged(int videoWidth, int videoHeight) {
    // Both tests and stores the size. After the default 720x1280, a call with 1080x1920 returns
    // true, and a repeat call with 1080x1920 returns false.
    if (!videoSize.equals(videoWidth, videoHeight)) {
      videoSize.set(videoWidth, videoHeight);
      return true;
    }
    return false;
  }

  @Override
  public void release(boolean resetSurface) {
    if (mHandlerEvent != null) {
      mHandlerEvent.release();
      mHandlerEvent = null;
    }
    if (surfaceView != null) {
      // Releases the renderer and clears it on the view before the view reference is dropped, so
      // the view no longer points at a released renderer.
      VideoRenderer renderer = surfaceView.renderer;
      if (renderer != null) {
        renderer.release();
        surfaceView.renderer = null;
      }
      surfaceView = null;
    }
  }

  @Override
  public void setKeyEventHandler(SWKeyEvent keyEvent) {
    synchronized (lock) {
      // Only SWDataSource instances are taken, and any other key handler leaves the earlier state
      // unchanged. HandlerEvent receives this object's lock, so touch handling and attach or
      // detach synchronize on the same monitor.
      if (keyEvent instanceof SWDataSource) {
        swDataSource = (SWDataSource) keyEvent;
        if (surfaceView != null) {
          mHandlerEvent = new HandlerEvent(swDataSource, lock, keyEvent, surfaceView);
        }
      }
    }
  }

  @Override
  public void setOrientation(int orientation) {
    if (surfaceView != null) {
      surfaceView.setOrientation(orientation);
    }
  }

  @Override
  public void setOnScreenRotationChangedListener(SWViewDisplay.OnScreenRotationChangedListener listener) {

  }

  @Override
  public long getRef() {
    return 0;
  }

  @Override
  public void removeFirstFrameTimeout() {

  }

  @Override
  public void pauseOrResume(boolean pauseResume) {

  }
}
