/*
 * Handles a failed recommend request by switching the page layout to its error state and then
 * passing the throwable to catchResError on the scope.
 */
package app.ui

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.FragmentGameRecommendBinding
import com.lormevio.qygf.net.error.catchResError

class RecommendErrorHandler(private val binding: FragmentGameRecommendBinding) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        binding.page.showError()
        scope.catchResError(throwable)
    }
}
