/*
 * A Runnable that holds a target, a payload and a kind, so one class can be posted for either of
 * two tasks. It casts the target and payload to the types that kind expects, then calls the task.
 */
package app.phone;

import com.lormevio.qygf.basic.act.BasicNorriNiaActivity;
import com.lormevio.qygf.bean.NorriNiaInfoRf;
import com.lormevio.qygf.ui.act.NorriNiaBdActivity;
import com.smart.webrtc.VideoFileRenderer;
import com.smart.webrtc.VideoFrame;

public final class NorriNiaSwitchRunnable implements Runnable {

    public final Object target;

    public final Object payload;

    // Selects which task this instance runs
    public final int kind;

    public NorriNiaSwitchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 expects a NorriNiaBdActivity and a NorriNiaInfoRf. Every other kind expects a
        // VideoFileRenderer and a VideoFrame.
        switch (this.kind) {
            case 0:
                {
                    // The target is cast to NorriNiaBdActivity, so any other activity throws
                    // ClassCastException before updateDelay is reached.
                    BasicNorriNiaActivity activity = (NorriNiaBdActivity)this.target;
                    NorriNiaInfoRf playInfo = (NorriNiaInfoRf)this.payload;
                    activity.updateDelay(playInfo.getDelayTime(), -1);
                    return;
                }
            default:
                // The renderer and frame are passed as they are to the renderer's static method c.
                VideoFileRenderer.c((VideoFileRenderer)this.target, (VideoFrame)this.payload);
                return;
        }
    }
}
