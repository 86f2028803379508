/*
 * Acts as a function object that forwards each (code, msg) call to the activity's onError.
 */
package app.phone

import com.lormevio.qygf.ui.act.NorriNiaYsActivity

class NorriNiaMessageCallback(private val activity: NorriNiaYsActivity) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        activity.onError(code, msg)
    }
}
