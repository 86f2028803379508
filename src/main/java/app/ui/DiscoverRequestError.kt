package app.ui

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.FragmentDiscoverBinding

class DiscoverRequestError(private val binding: FragmentDiscoverBinding) :
    ((AndroidScope, Throwable) -> Unit) {
    /**
     * The page shows its error state first, then the scope's handleError runs.
     */
    override fun invoke(p1: AndroidScope, it: Throwable) {
        binding.stateLayout.showError()
        p1.handleError(it)
    }
}
