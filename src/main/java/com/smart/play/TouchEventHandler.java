/*
 * Converts MotionEvents from the render view into video coordinates and forwards them to a
 * SmartDataSource. updateTouchPoints scales up to 8 pointers from the view size to the video size,
 * rotating them when a portrait video is shown outside full screen. When PlayerConfig enables
 * mouse mode, down and up events are consumed here and set the left-button state. Moves in that
 * mode are relabelled as hover moves and pass through adjustMouseCursor, which can hold one back.
 * Everything else reaches listener.onTouchEvent under the lock shared with the display.
 */
package com.smart.play;

import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.smart.log.SmartLog;

public class TouchEventHandler {
    private int action;
    /**
     * Reused for every event. Only the first pointerCount entries are current; later entries keep
     * values from earlier events.
     */
    private final int[] touchX = new int[8];
    private final int[] touchY = new int[8];
    private final float[] pressures = new float[8];
    private boolean mouseFirstMove = true;
    private byte[] lock;
    /**
     * -9999 marks that no mouse move has been recorded yet.
     */
    private int lastCoordinateX = -9999;
    private int lastCoordinateY = -9999;
    private SmartDataSource listener;
    private volatile boolean mouseLeftDown = false;
    private long mouseHandlerTime = 0;
    private GLSurfaceView surfaceView;

    private int lastMouseX = -9999;
    private int lastMouseY = -9999;

    public TouchEventHandler(SmartDataSource myTouchListener, byte[] bArr, GLSurfaceView surfaceView) {
        this.listener = myTouchListener;
        this.lock = bArr;
        this.surfaceView = surfaceView;
    }

    /**
     * handleTouchEvent must not be called after this, since it needs the view and the lock.
     */
    public void release() {
        this.listener = null;
        this.surfaceView = null;
        this.lock = null;
    }

    public boolean handleTouchEvent(MotionEvent motionEvent, Point point, boolean isFullScreen) {
        SmartLog.d(16, "event.getToolType(0) " + motionEvent.getToolType(0) + "event.getAction()：" + motionEvent.getAction() + ", event: " + motionEvent.toString());
        int buttonAction;
        // Masking drops the pointer-index bits. The down/up test below compares the unmasked
        // value, which equals the masked one for single-pointer DOWN and UP.
        int action = motionEvent.getAction() & 0xFF;
        this.action = action;
        int pointerCount = Math.min(motionEvent.getPointerCount(), 8);
        // Runs before any early return, so touchX and touchY hold this event's mapped points even
        // in the mouse branches that only log them.
        int[] updateTouchPoints = this.updateTouchPoints(motionEvent, point, isFullScreen);
        // In mouse mode, a down sets mouseLeftDown, which makes later moves count as drags in
        // adjustMouseCursor. The event is consumed without forwarding; buttonAction is only
        // logged.
        if (((motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) && (motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE || motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER))
                && PlayerConfig.isMouseEnabled()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                buttonAction = 1;
                this.mouseLeftDown = true;
            } else {
                buttonAction = 2;
                this.mouseLeftDown = false;
            }
            SmartLog.d(16, "HandlerTouchEvent send action: " + buttonAction + "buttons: " + 19 + ", x: " + this.touchX[0] + ", y: " + this.touchY[0]);
            return true;
        }

        if (((this.action == MotionEvent.ACTION_HOVER_MOVE || (this.action == MotionEvent.ACTION_MOVE &&
                (motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE || motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER)))
                && PlayerConfig.isMouseEnabled())) {
            // Both hover moves and finger or mouse moves are forwarded as ACTION_HOVER_MOVE (7).
            action = MotionEvent.ACTION_HOVER_MOVE;
            this.action = action;

            SmartLog.d(16, "mouse move1 x: " + this.touchX[0] + ", y: " + this.touchY[0] + ", mLastCoordinateX: " + lastCoordinateX + ", mLastCoordinateY: " + lastCoordinateY);
            // A move is swallowed when adjustMouseCursor reports a fresh cursor position or no
            // move has been recorded yet. The first move after construction therefore only records
            // lastCoordinate.
            if (adjustMouseCursor(22, this.touchX, this.touchY) || lastCoordinateX == -9999) {
                this.lastCoordinateX = this.touchX[0];
                this.lastCoordinateY = this.touchY[0];
                return true;
            }
        }
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onTouchEvent(action, pointerCount, this.touchX, this.touchY, this.pressures, updateTouchPoints, motionEvent);
            }
        }
        return true;
    }


    /**
     * Returns the target size after the optional swap, and stays {0, 0} when there are no
     * pointers. With swap enabled, 1280x720 becomes 720x1280. Example for a 1080x1920 view, a
     * 720x1280 video and a touch at (270, 480): both ratios are 0.25. Full screen gives (180,
     * 320); otherwise the rotated mapping gives x = 720 * 0.75 = 540 and y = 1280 * 0.25 = 320.
     */
    private int[] updateTouchPoints(MotionEvent motionEvent, Point point, boolean isFullScreen) {
        int width = this.surfaceView.getWidth();
        int height = this.surfaceView.getHeight();
        int actualWidth = point.x;
        int actualHeight = point.y;
        int[] videoSize = new int[2];
        if (PlayerConfig.isSwapAxis() && actualWidth > actualHeight) {
            int temp = actualWidth;
            actualWidth = actualHeight;
            actualHeight = temp;
        }
        int pointCount = Math.min(motionEvent.getPointerCount(), 8);
        for (int i = 0; i < pointCount && i < 8; ++i) {
            float currentX = motionEvent.getX(i);
            float currentY = motionEvent.getY(i);
            SmartLog.d(16, "onTouchEvent, currentX:" + currentX + ", currentY:" + currentY);
            float ratioX = currentX / (width * 1.0f);
            float ratioY = currentY / (height * 1.0f);
            if (actualWidth > actualHeight) {
                this.touchX[i] = (int) (((float) actualWidth) * ratioX);
                this.touchY[i] = (int) (((float) actualHeight) * ratioY);
                videoSize[0] = actualWidth;
                videoSize[1] = actualHeight;
            } else {
                if (isFullScreen) {
                    this.touchX[i] = (int) (((float) actualWidth) * ratioX);
                    this.touchY[i] = (int) (((float) actualHeight) * ratioY);
                    videoSize[0] = actualWidth;
                    videoSize[1] = actualHeight;
                } else {
                    this.touchX[i] = (int) (((float) actualWidth) * (1.0f - ratioY));
                    this.touchY[i] = (int) (((float) actualHeight) * ratioX);
                    videoSize[0] = actualWidth;
                    videoSize[1] = actualHeight;
                }
            }

            // Only a negative Y is clamped; touches outside the view can still give X below 0 or
            // values beyond the target size.
            if (this.touchY[i] < 0) {
                this.touchY[i] = 0;
            }
            SmartLog.d(17, "onTouchEvent, mX:" + this.touchX[i] + ", mY:" + this.touchY[i]);
            this.pressures[i] = motionEvent.getPressure(i);
        }
        return videoSize;
    }

    /**
     * buttons is only logged. With the left button up, a move smaller than mouseTimeThreshold on
     * both axes within 22500 ms of the last timing reset returns false, so the caller forwards it.
     * For example, with a threshold of 10, a move from (100, 100) to (105, 103) gives gaps of 5
     * and 3. Drags also return false.
     */
    private boolean adjustMouseCursor(int buttons, final int[] xs, final int[] ys) {
        long l2 = System.currentTimeMillis() - this.mouseHandlerTime;
        int gapX = Math.abs(xs[0] - this.lastMouseX);
        int gapY = Math.abs(ys[0] - this.lastMouseY);

        SmartLog.d(16, "adjustMouseCursor gap: "  + l2 + ", mIsMouseFirstMove: " + this.mouseFirstMove + ", buttons: " + buttons + ", gapX: " + gapX + ", gapY: "
                + gapY + ", time1: " + PlayerConfig.mouseTimeThreshold + ", time2: " + PlayerConfig.getMouseTimeout() + ", mMouseHandlerTime: " + this.mouseHandlerTime + ", mIsMouseLeftDown: " + this.mouseLeftDown);
        boolean isShot;
        if (!this.mouseLeftDown) {
            isShot = gapX < PlayerConfig.mouseTimeThreshold && gapY < PlayerConfig.mouseTimeThreshold && l2 < 22500L;
        } else {
            // 拖拽操作
            isShot = true;
        }
        if (isShot) {
            return false;
        }
        // After more than getMouseTimeout() ms, the timer restarts and the next larger move counts
        // as a first move again. A first move records the point and returns true, so the caller
        // swallows it.
        if (l2 > PlayerConfig.getMouseTimeout()) {
            this.mouseFirstMove = true;
            this.mouseHandlerTime = System.currentTimeMillis();
        }
        if (this.mouseFirstMove) {
            this.lastMouseX = xs[0];
            this.lastMouseY = ys[0];
            SmartLog.d(16,"adjustMouseCursor send adjust x: " + xs[0] + ", y: " + ys[0]);
            this.mouseFirstMove = false;
            return true;
        }
        return false;
    }
}
