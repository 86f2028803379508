package app.phone2

import com.drake.net.request.BodyRequest

/**
 * Sends only the instance code as a query parameter.
 */
class InstanceCodeQuery(private val instanceCode: String) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.addQuery("instance_code", instanceCode)
    }
}
