/*
 * Adds the instance code under the camelCase query key instanceCode, not InstanceCodeQuery's
 * instance_code.
 */
package app.phone2

import com.drake.net.request.BodyRequest

class ServerInstanceCodeQuery(private val instanceCode: String) :
    (BodyRequest) -> Unit {
    override fun invoke(param: BodyRequest) {
        param.addQuery("instanceCode", instanceCode)
    }
}
