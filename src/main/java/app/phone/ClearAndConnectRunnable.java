/*
 * Clears the activity's pending task and then hands the captured sdk to runWithSdk together with a
 * SwitchMainAction built from the same activity, sdk and token.
 */
package app.phone;

import com.nortetec.commonplaysdk.MultiSdk;
import com.lormevio.qygf.ui.act.NorriNiaBdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearAndConnectRunnable implements Runnable {
    public final NorriNiaBdActivity activity;
    public final MultiSdk sdk;
    public final String token;

    public ClearAndConnectRunnable(NorriNiaBdActivity norriNiaBdActivity, MultiSdk multiSdk, String token) {
        this.activity = norriNiaBdActivity;
        this.sdk = multiSdk;
        this.token = token;
    }

    @Override
    public final void run() {
        NorriNiaBdActivity norriNiaBdActivity = this.activity;
        MultiSdk multiSdk = this.sdk;
        String token = this.token;
        Intrinsics.checkNotNullParameter(norriNiaBdActivity, "this$0");
        Intrinsics.checkNotNullParameter(multiSdk, "$sdk");
        Intrinsics.checkNotNullParameter(token, "$token");
        // Cleared first, so this task is no longer held as pending by the time the follow-up
        // action is submitted; the token passes on unchanged.
        norriNiaBdActivity.setPendingTask(null);
        norriNiaBdActivity.runWithSdk(multiSdk, new SwitchMainAction(norriNiaBdActivity, multiSdk, token));
    }
}
