package app.ui

import app.helper.PhoneListRefreshReason
import common.StringUtils

class PhoneListRefreshFunction(
    private val receiver: PhoneMainFragment
) : suspend (PhoneListRefreshReason) -> Unit {

    override suspend fun invoke(it: PhoneListRefreshReason) {
        // Each refresh reason starts its own page load for the fragment.
        StringUtils.runInScope { PhonePageLoader(receiver, it).load(this) }
    }

}
