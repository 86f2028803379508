package app.phone2

import com.drake.net.request.BodyRequest

/**
 * Sends only the instance code as a URL query parameter, not in the POST body, under the
 * snake_case key "instance_code" (ServerInstanceCodeQuery sends the camelCase "instanceCode").
 */
class InstanceCodeQuery(private val instanceCode: String): (BodyRequest) -> Unit {
    override fun invoke(param: BodyRequest) {
        param.addQuery("instance_code", instanceCode)
    }
}
