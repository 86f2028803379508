/*
 * Runnable that records a chosen line code on the activity and rebuilds its line items so the
 * current flag matches that code.
 */
package norrinia

import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.lormevio.qygf.bean.NorriNiaNetLine

class LineCodeUpdater(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
    private val code: String,
    private val lines: List<NorriNiaNetLine>
) : Runnable {
    override fun run() {
        activity.currentCode = code
        activity.lineItems =
            lines.map {
                // Each line is copied with isCurrent true only when its code equals the chosen
                // one, so codes A, B, C with B chosen mark only B. Lines that share that code are
                // all marked, and an empty list stays empty.
                it.copy(isCurrent = it.code == code)
            }.toMutableList() as ArrayList<NorriNiaNetLine>
    }

}
