/*
 * Handles request errors. If no current user is held, it first tries to restore one from the saved
 * "params_user" JSON. With a user it toasts the error message; without one it passes the error to
 * catchResError.
 */
package app.ui

import common.StringUtils
import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.net.error.catchResError
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import util.ToastUtils

object UserErrorCatchHandler : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, err: Throwable) {
        if (StringUtils.currentUser==null){
            val userJsonString = SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (userJsonString != null) {
                StringUtils.currentUser = GsonUtil.fromJson(userJsonString, UserInfo::class.java)
            }
        }
        // The check runs after the restore attempt, so a user saved in preferences counts as
        // present.
        if (StringUtils.currentUser!= null){
            ToastUtils.show(err.message)
        }else{
            scope.catchResError(err)
        }
    }

}
