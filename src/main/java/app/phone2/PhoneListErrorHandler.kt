/*
 * On failure, passes null to the callback to signal an error, then hands the throwable to the
 * scope's handleError.
 */
package app.phone2

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.bean.res.PhoneInstance

class PhoneListErrorHandler(private val callBack: (List<PhoneInstance>?) -> Unit) : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        callBack(null)
        scope.handleError(throwable)
    }
}
