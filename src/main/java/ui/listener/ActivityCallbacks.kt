package ui.listener

import android.content.Context
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.mobile.auth.gatewayauth.CustomInterface

/**
 * Tap on the "switch_msg" text of the one-key auth page: closes that page, so the login screen's
 * own code and password tabs are used instead.
 */
class ActivityCallbacks(private val activity: LoginOneKeyActivity) : CustomInterface {
    override fun onClick(context: Context) {
        activity.authHelper.quitLoginPage()
    }
}
