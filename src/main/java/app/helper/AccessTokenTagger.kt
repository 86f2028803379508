/*
 * Attaches the given login's access token to each outgoing request as a RequestAccessToken tag on
 * the OkHttp request, keyed by that class.
 */
package app.helper

import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.net.RequestAccessToken

class AccessTokenTagger(private val loginInfo: LoginInfo) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.okHttpRequest.tag(
            RequestAccessToken::class.java,
            RequestAccessToken(loginInfo.accessToken)
        )
    }
}
