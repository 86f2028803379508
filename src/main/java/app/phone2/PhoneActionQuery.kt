/*
 * Adds the phone and action strings given at construction to a request's query.
 */
package app.phone2

import com.drake.net.request.BodyRequest

class PhoneActionQuery(private val phone: String, private val action: String) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.addQuery("phone", phone)
        post.addQuery("action", action)
    }
}
