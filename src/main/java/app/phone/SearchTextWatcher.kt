/*
 * Watches the game search input. Typing shows the clear icon, while clearing the text hides the
 * icon and the results and shows the saved history if there is any.
 */
package app.phone

import android.text.Editable
import android.text.TextWatcher
import com.drake.brv.utils.models
import com.lormevio.qygf.databinding.ActivityGameSearchBinding
import com.lormevio.qygf.ui.act.GameSearchActivity
import app.phone2.hide
import app.phone2.show

class SearchTextWatcher(
    private val binding: ActivityGameSearchBinding,
    private val activity: GameSearchActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            binding.ivSearchClear.show()
        } else {
            binding.ivSearchClear.hide()
            binding.llSearchResultRoot.hide()
            // Fall back to the search history once the query is cleared
            if (activity.historyList.isNotEmpty()) {
                // The history rows are rebound each time the query empties, so entries added since
                // the last time appear.
                binding.rvHistory.models = activity.historyList
                binding.llHistoryRoot.show()
            }
        }
    }
}
