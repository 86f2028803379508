/*
 * Request setup block that adds the login token as the "token" query parameter.
 */
package app.login

import com.drake.net.request.BodyRequest

class TokenQueryBuilder(private val token: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.addQuery("token", token)
    }
}
