/*
 * Serializable state of one sign-in day, whose helpers format reward labels and test the signIn
 * status against the companion codes.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class SignInDayInfo(
    var day: String = "",
    var time: Long = 0L,
    var accumulateTime: Long = 0L, // 累计可获得
    var signIn: Int = 0, // 0:未签到 1: 已签到 2.可签到 3:签到失败
) {
    companion object {
        const val SIGN_IN_STATUS_NOT = 0
        const val SIGN_IN_STATUS_DONE = 1
        const val SIGN_IN_STATUS_CAN = 2
        const val SIGN_IN_STATUS_FAIL = 3
    }

    /**
     * Empty when zero; otherwise 150 gives "+2小时", since getHours truncates.
     */
    fun getAccumulateRewardHours(): String = if (accumulateTime == 0L) "" else "+" + getHours(accumulateTime)

    fun getDayRewardHours(): String = if (time == 0L) "" else "+" + getHours(time)

    /**
     * Only status 1 counts, so 2 and 3 return false.
     */
    fun isSignIn() = signIn == SIGN_IN_STATUS_DONE

    private fun getHours(time: Long): String {
        return "${time / 60}小时"
    }
}
