/*
 * Handles a network throwable in onError. A ResponseException's tag is compared with the codes in
 * the companion. Token-expiry codes log the logged-in user out unless the remote setting is being
 * preserved. The certification code opens the certification screen and shows the error message as
 * a toast. Every throwable then reaches Net.debug. catchResError also calls isNeedReLogin, so the
 * codes that force a logout are the same codes it shows no toast for.
 */
package com.lormevio.qygf.net.error

import android.content.Intent
import android.view.View
import common.StringUtils
import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.drake.net.interfaces.NetErrorHandler
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.ui.act.CertificationActivity
import util.ToastUtils

class BasicNetErrorHandler : NetErrorHandler{

    companion object {
        private const val ERROR_CODE_REFRESH_TOKEN_DEPRECATED = "4001" //refreshToken已过期
        private const val ERROR_CODE_ACCESS_TOKEN_UN_EXIST = "4003" //accessToken不存在
        private const val ERROR_CODE_ACCESS_TOKEN_DEPRECATED = "4004" //accessToken已过期
        const val ERROR_CODE_USER_CERTIFICATION = "4005" //用户未认证
        const val ERROR_CODE_USER_BANNED = "4006" //用户被禁用

        /**
         * Uses equality, so only a String tag equal to one of the codes matches; a null tag or a
         * numeric tag such as 4001 returns false.
         */
        fun isNeedReLogin(code: Any?) =
            code == ERROR_CODE_REFRESH_TOKEN_DEPRECATED
                    || code == ERROR_CODE_ACCESS_TOKEN_UN_EXIST
                    || code == ERROR_CODE_ACCESS_TOKEN_DEPRECATED
    }

    override fun onError(e: Throwable) {
        if (e is ResponseException) {
            when {
                isNeedReLogin(e.tag) -> {
                    //需要重新登录
                    if (StringUtils.isLogin() && !StringUtils.preserveRemoteUserSettingForSwitch) {
                        StringUtils.logout(StringUtils.uid())
                    }
                }

                e.tag == ERROR_CODE_USER_CERTIFICATION -> {
                    //跳转到实名认证界面
                    val context = BasicApp.context
                    val intent = Intent(context, CertificationActivity::class.java)
                    // Needed because the activity is started from the application context, not
                    // from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    ToastUtils.show(e.message)
                }
            }
        }
        Net.debug(e)
    }


    override fun onStateError(e: Throwable, view: View) {

        super.onStateError(e, view)
    }
}
