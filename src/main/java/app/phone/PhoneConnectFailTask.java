package app.phone;

import com.lormevio.qygf.ui.act.NorriNiaYsActivity;

import kotlin.jvm.internal.Intrinsics;
import common.StringUtils;
import util.ToastUtils;

public final class PhoneConnectFailTask implements Runnable {
    public final NorriNiaYsActivity activity;
    public final int code;
    public final String message;

    public PhoneConnectFailTask(NorriNiaYsActivity norriNiaYsActivity, int i, String str) {
        this.activity = norriNiaYsActivity;
        this.code = i;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NorriNiaYsActivity norriNiaYsActivity = this.activity;
        int i = this.code;
        String str = this.message;
        Intrinsics.checkNotNullParameter(norriNiaYsActivity, "this$0");
        // The task may run after the activity has started closing. In that case it shows nothing
        // and does not stop the SDK.
        if (norriNiaYsActivity.isFinishing() || norriNiaYsActivity.isDestroyed()) {
            return;
        }
        if (norriNiaYsActivity.isSwitchingMaster()) {
            // For example, code 1001 with message "timeout" shows "[1001 - timeout]" after the
            // prefix.
            norriNiaYsActivity.showMasterSwitchFailed("主控切换失败[" + i + " - " + str + ']');
        } else {
            ToastUtils.show("连接失败[" + i + " - " + str + ']');
        }
        norriNiaYsActivity.onConnectFailed(String.valueOf(i), StringUtils.nullToEmpty(str));
        // The SDK is stopped only after the failure has been shown and reported.
        norriNiaYsActivity.stopSdk();
    }
}
