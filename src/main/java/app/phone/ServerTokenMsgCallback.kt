package app.phone

import com.lormevio.qygf.ui.act.NorriNiaYsActivity

/**
 * Error callback of getServerToken on the Ys streaming screen: the token request failed, so the
 * connection is reported as failed with the server's code and message (getServerToken itself shows
 * the toast and closes the screen afterwards).
 */
class ServerTokenMsgCallback(private val activity: NorriNiaYsActivity) : (String, String?) -> Unit {
    override fun invoke(code: String, msg: String?) {
        activity.onConnectFailed(code, msg.orEmpty())
    }
}
