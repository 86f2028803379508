/*
 * Adds the query parameters for a batch instance operation: the instance ids, an operation type
 * taken from the activity's actionType, and the package names when there are any.
 */
package app.phone

import com.drake.net.request.BodyRequest
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity

internal class BatchControlRequest(
    private val instanceCodes: String,
    private val activity: PhoneBatchAppSelectActivity,
    private val packageNames: String,
) : (BodyRequest) -> Unit {
    override fun invoke(body: BodyRequest) {
        body.addQuery("instance_id", instanceCodes)
        // An actionType other than uninstall, close or restart, null included, becomes start.
        val opType = when (activity.actionType) {
            "uninstall" -> "unInstall"
            "close" -> "stop"
            "restart" -> "restart"
            else -> "start"
        }
        body.addQuery("operate_type", opType)
        if (packageNames.isNotEmpty()) {
            body.addQuery("package_name", packageNames)
        }
    }
}
