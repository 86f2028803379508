package app.phone2

import com.drake.net.request.BodyRequest

/**
 * Sends the code as a URL query parameter, not in the POST body.
 */
class InstanceCodeQuery(private val instanceCode: String): (BodyRequest) -> Unit {
    override fun invoke(param: BodyRequest) {
        param.addQuery("instanceCode", instanceCode)
    }
}
