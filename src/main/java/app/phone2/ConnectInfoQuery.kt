/*
 * Fills a request's query string from a PhoneConnectInfo when invoked as a request block, and
 * serializes its connectParams to JSON under "remake".
 */
package app.phone2

import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.PhoneConnectInfo
import app.ui2.GsonUtil

class ConnectInfoQuery(private val phoneConnectInfo: PhoneConnectInfo) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.addQuery("instance_id", phoneConnectInfo.instanceCode)
        post.addQuery("type", "${phoneConnectInfo.connectStep}")
        post.addQuery("status",  phoneConnectInfo.connectScene)
        // This must come before toJson so the JSON carries instanceCode, and it changes the
        // caller's connectParams object as well.
        phoneConnectInfo.connectParams.instanceNo = phoneConnectInfo.instanceCode
        post.addQuery("remake", GsonUtil.toJson(phoneConnectInfo.connectParams))
    }
}
