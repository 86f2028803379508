/*
 * Callback that finishes the given NorriNiaBdActivity when invoked.
 */
package app.phone

import com.lormevio.qygf.ui.act.NorriNiaBdActivity

class FinishActivityAction(private val activity: NorriNiaBdActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
