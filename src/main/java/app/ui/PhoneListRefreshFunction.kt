/*
 * Refresh callback for the phone main screen: each reason starts a PhonePageLoader load inside
 * StringUtils.runInScope.
 */
package app.ui

import app.helper.RefreshReason
import common.StringUtils

class PhoneListRefreshFunction(
    private val receiver: PhoneMainFragment
) : suspend (RefreshReason) -> Unit {

    override suspend fun invoke(it: RefreshReason) {
        StringUtils.runInScope { PhonePageLoader(receiver, it).load(this) }
    }

}
