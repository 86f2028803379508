package app.phone;

import com.lormevio.qygf.ui.act.NorriNiaBdActivity;
import com.smart.webrtc.EglRenderer;

import java.util.concurrent.CountDownLatch;

public final class NorriNiaTaskRunnable implements Runnable {

    public final Object target;

    public final Object payload;

    // Selects which task this instance runs
    public final int kind;

    public NorriNiaTaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 expects a NorriNiaBdActivity and a String message. Any other kind expects an
        // EglRenderer and a CountDownLatch. Wrong types throw ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    NorriNiaBdActivity activity = (NorriNiaBdActivity)this.target;
                    String message = (String)this.payload;
                    NorriNiaBdActivity.handleMessage(activity, message);
                    return;
                }
            default:
                EglRenderer.b((EglRenderer)this.target, (CountDownLatch)this.payload);
                return;
        }
    }
}
