/*
 * Responds to a StateLayout refresh by running the discover load inside the fragment's
 * network-lifecycle scope and passing any failure to DiscoverRequestError.
 */
package app.ui

import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout

class DiscoverRefreshListener(
    private val fragment: DiscoverFragment
) : Function2<StateLayout, Any?, Unit> {
    override fun invoke(stateLayout: StateLayout, tag: Any?) {
        val binding = fragment.binding!!
        fragment
            .scopeNetLife { with(DiscoverRequestCoroutine(binding, fragment)) { load() } }
            .catch(DiscoverRequestError(binding))
    }
}
