/*
 * Runs a deferred action on a NorriNiaBdActivity only while that activity still matches the moment
 * the task was created. The activity, the sdk and the action are fixed at construction. run
 * compares the activity's current sdk with the captured one by reference, and checks the release
 * and lifecycle flags, before invoking the action.
 */
package app.phone;

import com.nortetec.commonplaysdk.MultiSdk;
import com.lormevio.qygf.ui.act.NorriNiaBdActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final NorriNiaBdActivity activity;
    public final Function0 action;
    public final MultiSdk sdk;

    public ActionRunnable(NorriNiaBdActivity norriNiaBdActivity, MultiSdk multiSdk, Function0 function0) {
        this.activity = norriNiaBdActivity;
        this.sdk = multiSdk;
        this.action = function0;
    }

    @Override
    public final void run() {
        NorriNiaBdActivity norriNiaBdActivity = this.activity;
        MultiSdk multiSdk = this.sdk;
        Function0 function0 = this.action;
        Intrinsics.checkNotNullParameter(norriNiaBdActivity, "this$0");
        Intrinsics.checkNotNullParameter(multiSdk, "$sdk");
        Intrinsics.checkNotNullParameter(function0, "$action");
        // skip the action when the sdk was replaced or the activity is going away
        if (norriNiaBdActivity.getCurrentSdk() != multiSdk || norriNiaBdActivity.getReleased() || norriNiaBdActivity.isFinishing() || norriNiaBdActivity.isDestroyed()) {
            return;
        }
        // Reached only when every guard above passed; the action's return value is ignored.
        function0.invoke();
    }
}
