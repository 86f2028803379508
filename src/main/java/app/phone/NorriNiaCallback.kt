/*
 * Passes a code and message result straight to the activity's onResult.
 */
package app.phone

import com.lormevio.qygf.ui.act.NorriNiaBdActivity

class NorriNiaCallback(private val activity: NorriNiaBdActivity) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        activity.onResult(code, msg)
    }
}
