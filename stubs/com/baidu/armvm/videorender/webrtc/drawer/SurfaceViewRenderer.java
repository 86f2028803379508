// Plain stand-in for the Baidu ARMVM SDK's video surface (com.baidu.armvm.videorender.webrtc.drawer.SurfaceViewRenderer),
// written for this project: a SurfaceView that keeps the frame size (i, j) and recomputes its
// layout size from it in c().
package com.baidu.armvm.videorender.webrtc.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    /** Frame width and height. */
    public int i;
    public int j;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fixes the surface buffer to the frame size. */
    public void c() {
        if (i > 0 && j > 0) {
            getHolder().setFixedSize(i, j);
        }
    }
}
