/*
 * Lets an AndroidScope catch block turn a throwable into a localized message, show it as a toast
 * unless isShowToast is false, and then pass the throwable to the scope's handleError.
 * ResponseException is checked first, so it shows the server's own message. Relogin codes, matched
 * by BasicNetErrorHandler.isNeedReLogin, produce an empty text that is never shown. All other
 * types map to string resources, with a generic message as the fallback.
 */
@file:JvmName("BasicNetErrorHandlerKt")

package com.lormevio.qygf.net.error

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.drake.net.scope.AndroidScope
import com.sjyaz.qygf.R
import util.ToastUtils
import java.net.UnknownHostException

/**
 * 按异常类型提示错误信息（需要重新登录的错误不提示），
 * 然后交给作用域的错误处理
 */
fun AndroidScope.catchResError(e : Throwable, isShowToast : Boolean = true){
    if(isShowToast) {
        // The when takes the first branch that matches. If a type listed lower extends one listed
        // higher, the lower branch is never reached.
        val errorMessage = when (e) {
            is ResponseException -> {//服务响应异常
                if (BasicNetErrorHandler.isNeedReLogin(e.tag)) {
                    "" //需要重新登录时不提示
                } else {
                    e.message
                }
            }
            is UnknownHostException -> NetConfig.app.getString(R.string.net_host_error)
            is URLParseException -> NetConfig.app.getString(R.string.net_url_error)
            is NetConnectException -> NetConfig.app.getString(R.string.net_connect_error)
            is NetSocketTimeoutException -> NetConfig.app.getString(R.string.net_connect_timeout_error, e.message)
            is NetUnknownHostException -> NetConfig.app.getString(R.string.net_un_known_host_error)
            is DownloadFileException -> NetConfig.app.getString(R.string.net_download_error)
            is ConvertException -> NetConfig.app.getString(R.string.net_parse_error)
            is RequestParamsException -> NetConfig.app.getString(R.string.net_request_error)
            is ServerResponseException -> NetConfig.app.getString(R.string.net_server_error)
            is NullPointerException -> NetConfig.app.getString(R.string.net_null_error)
            is NoCacheException -> NetConfig.app.getString(R.string.net_no_cache_error)
            is HttpFailureException -> NetConfig.app.getString(R.string.request_failure)
            is NetException -> NetConfig.app.getString(R.string.net_error)
            else -> NetConfig.app.getString(R.string.net_other_error)
        }

        // A null ResponseException message skips the toast here, and the empty relogin text is
        // skipped by isNotEmpty.
        errorMessage?.let {
            if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
        }
    }

    // Runs whether or not a toast was shown, so the scope's error handling always receives the
    // throwable.
    handleError(e)
}
