/*
 * Click handler that deletes the server-side search history in a dialog scope and, on success,
 * clears the local history and hides its section.
 */
package app.phone

import android.view.View
import com.drake.brv.utils.mutable
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.databinding.ActivityGameSearchBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.GameSearchActivity

class ClearHistoryClick(private val activity: GameSearchActivity, private val binding: ActivityGameSearchBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.scopeDialog {
            // If this request throws, the lines below are skipped, so the local history stays as
            // shown.
            Post<List<EmptyBean>>("game/del-search-log").await()
            activity.historyList = emptyList()
            binding.rvHistory.mutable.clear()
            binding.llHistoryRoot.visibility = View.GONE
        }.catch {
            catchResError(it)
        }
    }
}
