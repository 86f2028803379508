// Stand-in for EasyWindow's "moving" draggable rule, written for this project (the library is not
// served): the window follows the finger once it has moved past the touch slop; a shorter touch stays a click.
package com.hjq.window.draggable;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MovingWindowDraggableRule extends AbstractWindowDraggableRule {
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;
    private boolean moving;

    public MovingWindowDraggableRule() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // offsets are counted from the Activity's window, over which this one floats
                int[] origin = new int[2];
                if (getWindow() != null && getWindow().getContext() instanceof Activity) {
                    ((Activity) getWindow().getContext()).getWindow().getDecorView().getLocationOnScreen(origin);
                }
                startX = location[0] - origin[0];
                startY = location[1] - origin[1];
                moving = false;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!moving && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    moving = true;
                }
                if (moving) {
                    moveTo(startX + Math.round(dx), startY + Math.round(dy));
                }
                return moving;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasMoving = moving;
                moving = false;
                return wasMoving;
            }
            default:
                return moving;
        }
    }
}
