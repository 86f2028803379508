/*
 * Runnable that reports a failed phone connection unless the activity is finishing or destroyed.
 * It shows the code and message either as a master-switch failure or as a toast, forwards them to
 * onConnectFailed, and then stops the SDK.
 */
package app.phone;

import com.lormevio.qygf.ui.act.NorriNiaYsActivity;

import kotlin.jvm.internal.Intrinsics;
import common.StringUtils;
import util.ToastUtils;

public final class PhoneConnectFailTask implements Runnable {
    public final NorriNiaYsActivity activity;
    public final int code;
    public final String message;

    public PhoneConnectFailTask(NorriNiaYsActivity activity, int code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.isSwitchingMaster()) {
            activity.showMasterSwitchFailed("主控切换失败[" + code + " - " + message + ']');
        } else {
            ToastUtils.show("连接失败[" + code + " - " + message + ']');
        }
        // The message goes through nullToEmpty, so a null message still reaches the activity as a
        // string.
        activity.onConnectFailed(String.valueOf(code), StringUtils.nullToEmpty(message));
        activity.stopSdk();
    }
}
