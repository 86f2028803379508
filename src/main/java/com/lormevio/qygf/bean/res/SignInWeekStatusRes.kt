/*
 * Holds the deserialized weekly sign-in status, whose helpers find today by exact string equality
 * between each info.content date and today.
 */
package com.lormevio.qygf.bean.res

@kotlinx.serialization.Serializable
data class SignInWeekStatusRes(
    val info: Info = Info(),
    val toWeek: String = "",
    val today: String = "",
) {
    /**
     * 今天是否已签到
     * */
    fun isTodaySignIn(): Boolean {
        // 如果签到状态（signIn）为 1，返回 true
        return info.content.firstOrNull { it.date == today }?.signIn == 1
    }

    /**
     * 已签到天数
     * */
    fun getSignInDays() = info.content.count { it.signIn == 1 }

    /**
     * Returns today's zero-based position in info.content, the first match if dates repeat, or -1
     * when nothing matches.
     */
    fun getTodayIndex(): Int {
        var index = 0
        for (i in info.content) {
            if (i.date == today) {
                return index
            }
            index++
        }
        return -1
    }
}
