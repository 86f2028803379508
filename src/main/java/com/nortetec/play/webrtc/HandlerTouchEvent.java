/*
 * Converts a MotionEvent into scaled screen coordinates and reports them to a TouchListener with
 * this class's own action codes. Each pointer's position is divided by the RTC size from
 * ScreenConfig and multiplied by the pixel size, with the axes rotated when the view is landscape
 * but the pixel size is portrait-shaped. Up to MAX_TOUCH_POINT pointers go into static arrays
 * shared by all calls. Released pointers are marked with -1, and the listener receives the same
 * array objects each time, with slots beyond pointerCount holding values left from earlier calls.
 */
package com.nortetec.play.webrtc;

import android.view.MotionEvent;

import com.baidu.armvm.log.SWLog;

import display.ScreenConfig;

import input.TouchListener;

import java.util.Arrays;

/**
 * Motion Event
 */
public class HandlerTouchEvent {

    /**
     * Codes passed to the listener, not MotionEvent constants. This method emits only DOWN, UP and
     * MOVE; pointer-down maps to DOWN, and pointer-up and cancel map to UP.
     */
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_ROLLER = 4;
    public static final int MAX_TOUCH_POINT = 8;

    private static final String TAG = "HandlerTouchEvent";

    private static final int[] X_POS = new int [MAX_TOUCH_POINT];
    private static final int[] Y_POS = new int [MAX_TOUCH_POINT];
    private static final float[] FORCE = new float [MAX_TOUCH_POINT];


    /**
     * Pass MotionEvent to RTC
     *
     * @param event    MotionEvent
     * @param isPortrait Is the device portrait
     * @param listener receives the converted touch points
     * @return True if the click event is reported
     */
    public static boolean handlerMotionEvent(MotionEvent event, boolean isPortrait, TouchListener listener) {
        int ret;
        ScreenConfig config = ScreenConfig.ScreenConfigHolder.INSTANCE;
        int width = config.widthPixels;
        int height = config.heightPixels;
        int rtcWidth = config.width;
        int rtcHeight = config.height;
        // Any non-positive dimension returns false without calling the listener, which also avoids
        // dividing by zero below.
        if (width <= 0 || height <= 0 || rtcWidth <= 0 || rtcHeight <=0) {
            SWLog.c(TAG, "handlerMotionEvent resolution error！");
            return  false;
        }

        int pointerCount = Math.min(event.getPointerCount(), MAX_TOUCH_POINT);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        int pointerIndex;
        float rateX, rateY;
        for (pointerIndex = 0; pointerIndex < pointerCount && pointerIndex < MAX_TOUCH_POINT; pointerIndex++) {
            float fX = event.getX(pointerIndex);
            float fY = event.getY(pointerIndex);
            // For example, with an RTC width of 1080 and 1920 pixels, an x of 540 gives a rateX of
            // 0.5, so X becomes 960.
            rateX = fX / (rtcWidth * 1.0f);
            rateY = fY / (rtcHeight * 1.0f);
            if (width > height) {
                X_POS[pointerIndex] = (int) (width * rateX);
                Y_POS[pointerIndex] = (int) (height * rateY);
            } else {
                if (isPortrait) {
                    X_POS[pointerIndex] = (int) (width * rateX);
                    Y_POS[pointerIndex] = (int) (height * rateY);
                } else {
                    // Rotates the axes: the view's y runs backwards along the pixel width. With a
                    // width of 720 and a rateY of 0.25, X becomes 540.
                    X_POS[pointerIndex] = (int) (width * (1f - rateY));
                    Y_POS[pointerIndex] = (int) (height * rateX);
                }
            }
            // Only negative Y is clamped; X and values past the pixel size pass through unchanged.
            if (Y_POS[pointerIndex] < 0) {
                Y_POS[pointerIndex] = 0;
            }

            try {
                // If the pressure lookup throws, the slot keeps the value from an earlier call.
                FORCE[pointerIndex] = event.getPressure(pointerIndex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                ret = ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the last pointer clears every active slot to -1 before reporting, so the
                // listener sees -1 rather than the final position.
                Arrays.fill(X_POS, 0, pointerCount, -1);
                Arrays.fill(Y_POS, 0, pointerCount, -1);
                Arrays.fill(FORCE, 0, pointerCount, -1);
                ret = ACTION_UP;
                break;
            case MotionEvent.ACTION_CANCEL:
                Arrays.fill(X_POS, 0, pointerCount, -1);
                Arrays.fill(Y_POS, 0, pointerCount, -1);
                Arrays.fill(FORCE, 0, pointerCount, -1);
                // Cancel is reported the same way as a normal release.
                ret = ACTION_UP;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The slot is chosen by pointer index, matching how positions are stored. An index
                // outside 0..pointerCount-1 clears nothing, but the event is still reported as ACTION_UP.
                int actionIndex = event.getActionIndex();
                if (actionIndex >= 0 && actionIndex < pointerCount) {
                    X_POS[actionIndex] = -1;
                    Y_POS[actionIndex] = -1;
                    FORCE[actionIndex] = -1;
                }
                ret = ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                ret = ACTION_MOVE;
                break;
            default:
                // Other actions, such as hover, report nothing and return false, but the arrays
                // have already been updated by the loop above.
                ret = -1;
        }

        if (ret > -1) {
            if (null != listener) {
                listener.onTouchEvent(ret, pointerCount, X_POS, Y_POS, FORCE);
            }
        } else {
            return false;
        }
        // Returns true for any recognized action, even when the listener is null.
        return  true;
    }

}
