/*
 * Click handler that clears the text in the game search input field.
 */
package app.phone

import android.view.View
import com.lormevio.qygf.databinding.ActivityGameSearchBinding

class GameSearchClearClick(
    private val binding: ActivityGameSearchBinding
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        binding.etSearch.setText("")
    }
}
