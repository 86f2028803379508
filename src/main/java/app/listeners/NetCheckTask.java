/*
 * Holds a kind and two objects and does one of three things when run. It releases a MediaPlayer
 * and quits a HandlerThread, sends a byte array through MultiSdk.sendInputString, or puts a phone
 * network-check screen into its finished state. Which object must be which type depends on the
 * kind.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.nortetec.commonplaysdk.MultiSdk;
import com.lormevio.qygf.databinding.ActivityPhoneNetCheckBinding;
import com.lormevio.qygf.ui.act.PhoneNetCheckActivity;

public final class NetCheckTask implements Runnable {
    public NetCheckTask(Object obj1, Object obj2, int intVal) {
        this.kind = intVal;
        this.target = obj1;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The order is fixed: detach the surface, release the player, then quit the thread
            // passed as extra.
            case 0 -> {
                // JZMediaSystem.release()'s posted body.
                ((MediaPlayer) target).setSurface(null);
                ((MediaPlayer) target).release();
                ((HandlerThread) extra).quit();
            }
            case 1 -> ((MultiSdk) target).sendInputString((byte[]) extra);
            // Every kind other than 0 and 1 expects the screen's view binding as target and the
            // activity as extra. Both are null-checked before any view is touched.
            default -> {
                ActivityPhoneNetCheckBinding binding = (ActivityPhoneNetCheckBinding) target;
                PhoneNetCheckActivity act = (PhoneNetCheckActivity) extra;

                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(act, "this$0");

                // Sets the title to the Chinese text meaning check complete, shows the done icon,
                // and re-enables the start button while clearing its activated state.
                binding.tvCheckTitle.setText("检测完成");
                View iv = binding.ivDoneIcon;
                Intrinsics.checkNotNullExpressionValue(iv, "ivDoneIcon");
                iv.setVisibility(View.VISIBLE);
                binding.tvStart.setEnabled(true);
                binding.tvStart.setActivated(false);

                // setLength(0) empties the activity's log builder in place, so the same object
                // collects the next check's log.
                act.getLogBuilder().setLength(0);
            }
        }
    }

    public final int kind;
    public final Object target;
    public final Object extra;
}
