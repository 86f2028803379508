/*
 * Carries a width and height and passes them on when run. Kind 0 reports them to the Jzvd view
 * held by a JZMediaSystem. Any other kind stores them on a SurfaceViewRenderer as i and j, calls
 * its c and requests a new layout.
 */
package app.listeners;

import cn.jzvd.JZMediaSystem;

import com.baidu.armvm.videorender.webrtc.drawer.SurfaceViewRenderer;

public final class RenderSizeTask implements Runnable {
    public RenderSizeTask(Object target, int w, int h, int kind) {
        this.kind = kind;
        this.target = target;
        this.width = w;
        this.height = h;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // jzvd is read when the task runs, not when it is built, so the size goes to whichever
            // view the media system holds at that moment.
            case 0 -> ((JZMediaSystem) target).jzvd.onVideoSizeChanged(width, height);
            default -> {
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) this.target;
                int w = this.width;
                int h = this.height;

                renderer.i = w;
                // Both values are stored before c and requestLayout run.
                renderer.j = h;

                renderer.c();
                renderer.requestLayout();
            }
        }
    }

    public final int kind;
    public final Object target;
    public final int width;
    public final int height;
}
