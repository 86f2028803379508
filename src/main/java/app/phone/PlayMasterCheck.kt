/*
 * Callable check that, if the activity's current master equals master and it is neither connected
 * nor stopped, reports a disconnect.
 */
package app.phone

import com.lormevio.qygf.ui.act.NorriNiaBdActivity

class PlayMasterCheck(val activity: NorriNiaBdActivity, val master: String) : () -> Unit {
    override fun invoke() {
        if (activity.currentMaster == master) {
            if (!activity.isConnect() && !activity.playStopped) {
                activity.handleDisconnect(false, false)
            }
        }
    }

}
