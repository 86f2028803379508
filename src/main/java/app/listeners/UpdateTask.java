package app.listeners;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.drake.net.utils.SuspendKt;
import com.hjq.window.EasyWindow;
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity;
import com.smart.webrtc.JavaI420Buffer;

import java.nio.ByteBuffer;

/**
 * kind decides how target is cast, and a mismatched target throws ClassCastException. Any kind
 * outside 0 to 3 expects a ByteBuffer.
 */
public final class UpdateTask implements Runnable {
    public UpdateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // One of JZMediaSystem's own posted callbacks (R8 name a). The jiaozi library runs
                // its callbacks itself and nothing here posts this kind, so there is nothing to run.
                break;
            case 1:
                SuspendKt.a((Function0) target);
                break;
            case 2:
                ((EasyWindow) target).update();
                break;
            case 3: {
                PhoneGamePlayActivity activity = (PhoneGamePlayActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PhoneGamePlayActivity.hideMenu(activity);
                break;
            }
            default:
                JavaI420Buffer.b((ByteBuffer) target);
        }
    }

    public final int kind;
    public final Object target;
}
