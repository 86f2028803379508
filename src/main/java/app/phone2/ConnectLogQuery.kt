/*
 * Serves as a request block that adds five query values, four read from the activity and one taken
 * from the given event name.
 */
package app.phone2

import com.drake.net.request.BodyRequest
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

class ConnectLogQuery(
    private val activity: BasicNorriNiaActivity<*>,
    private val eventName: String
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        // These are read at invocation, so they reflect the activity's state when the request is
        // built.
        post.addQuery("instance_code", activity.instanceCode)
        post.addQuery("fps_num", activity.getFrameRateText())
        post.addQuery("type_name", eventName)
        post.addQuery("bitrate", activity.getBitRateText())
        post.addQuery("sdk_version", activity.getSdkVersion())
    }
}
