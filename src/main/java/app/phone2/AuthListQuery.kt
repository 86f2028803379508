/*
 * Adds the query parameter show_authorize=1 to a request only when isShowAuthList is true.
 */
package app.phone2

import com.drake.net.request.BodyRequest

class AuthListQuery(private val isShowAuthList: Boolean) : (BodyRequest) -> Unit {
    override fun invoke(param: BodyRequest) {
        if (isShowAuthList) {
            param.addQuery("show_authorize", "1")
        }
    }
}
