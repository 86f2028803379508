/*
 * Request configurator that adds the given instance code to a body request as its instance_id
 * query parameter.
 */
package app.phone

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Lambda

class InstanceIdQueryConfigurator(val instanceCode: String) : Lambda<Unit>(1), (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.addQuery("instance_id", instanceCode)
    }
}
