/*
 * Chooses the first screen at launch from stored flags and the cached user. It proceeds through
 * openLoginOrHome only when privacy was agreed and either a user is stored or permissions were
 * already requested. Otherwise it opens PermissionActivity and finishes itself.
 */
package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import common.StringUtils
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.bean.res.UserInfo
import com.sjyaz.qygf.R
import app.phone2.openLoginOrHome
import app.helper.PhonePermissions
import app.ui2.GsonUtil
import app.ui2.SharedPrefs

class SplashActivity: BasicActivity() {
    /**
     * myLooper()!! needs a thread with a Looper, which the activity's main thread has when the
     * field is initialised.
     */
    private val handler = Handler(Looper.myLooper()!!)

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(true)

        val isFirst = PhonePermissions


        val isAgreePrivacy = SharedPrefs.getInstance().getBoolean("params_is_agree_privacy")
        val requestedPermission =
            SharedPrefs.getInstance().getBoolean("params_requested_permission")

        // StringUtils.userInfo is restored from "params_user" only when unset. A stored value therefore counts as
        // logged in.
        if (StringUtils.userInfo == null) {
            val obj: String? =
                SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (obj != null) {
                StringUtils.userInfo = GsonUtil.fromJson(
                    obj,
                    UserInfo::class.java
                )
            }
        }
        val isLogin = StringUtils.userInfo != null
        // Example: privacy agreed, no stored user, permissions not yet requested gives
        // PermissionActivity. Without privacy agreement, it is always PermissionActivity.
        if (isAgreePrivacy && (isLogin || requestedPermission)) {
            openLoginOrHome()
        } else {
            startActivity(Intent(this, PermissionActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from the permission screen
            // does not return here.
            finish()
        }


    }


    override fun contentLayoutId(): Int {
        return R.layout.activity_splash
    }
}
