/*
 * Carries a sign-in status code, message and day list; callers compare statusCode with the string
 * constants below, where "1" marks success and "-1" already signed in.
 */
package com.lormevio.qygf.bean

import com.lormevio.qygf.bean.res.SignInDayInfo

data class SignInResult(
    var statusCode: String = "",
    var statusMsg: String = "",
    var data: List<SignInDayInfo> = listOf(),
) {
    companion object {
        //1:签到成功
        const val STATUS_CODE_SUCCESS = "1"

        //-1:已签到完成
        const val STATUS_CODE_ERROR_DONE = "-1"

        const val STATUS_CODE_ERROR_NO_DEVICE = "-2"

        const val STATUS_CODE_ERROR_NET = "-3"
    }
}
