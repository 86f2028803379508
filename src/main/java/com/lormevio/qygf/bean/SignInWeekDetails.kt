/*
 * Derives weekly sign-in figures from a list of day entries and today's index; each property is
 * recomputed on every read, so reassigning either field changes them all at once.
 */
package com.lormevio.qygf.bean

import com.lormevio.qygf.bean.res.SignInDayInfo

/**
 * 游戏签到周信息
 * @property [accumulateSignInfo]      累计签到日信息
 * @property [signInDays]              已经签到天数
 * @property [isTodaySignIn]           今日 是否已经签到
 * @property [signInWeekList]          周列表
 * @property [toDayIndex]              今天签到在周list 下标
 */
data class SignInWeekDetails(
    //今天签到在周list 下标
    var toDayIndex: Int = 0,
    var signInWeekList: List<SignInDayInfo> = arrayListOf()
) {
    /**已经签到天数*/
    val signInDays: Int
        get() {
            if (signInWeekList.isEmpty()) return 0
            // Counts entries whose signIn equals 1, wherever they sit in the week.
            return signInWeekList.count { it.signIn == 1 }
        }

    /** 今日 签到信息 */
    val todaySignInfo: SignInDayInfo
        get() {
            // An out-of-range index, negative included, yields a fresh default SignInDayInfo
            // instead of throwing.
            if (toDayIndex in signInWeekList.indices) {
                return signInWeekList[toDayIndex]
            }
            return SignInDayInfo()
        }

    /**累计签到日信息*/
    val accumulateSignInfo: SignInDayInfo?
        get() {
            if (signInWeekList.isEmpty()) return null
            // Treats signed days as contiguous from the start: 3 signed days reads index 2, and 0
            // gives -1, which returns null.
            val idx = signInDays - 1
            return if (idx in signInWeekList.indices) {
                val account = signInWeekList[idx]
                if (account.accumulateTime > 0L) account else null
            } else {
                null
            }
        }

    /** 今日 是否已经签到 */
    val isTodaySignIn: Boolean
        get() {
            // Both ends are guarded, so an index of -1 or one past the end returns false.
            if (signInWeekList.isEmpty() || toDayIndex >= signInWeekList.size) return false
            return toDayIndex >= 0 && signInWeekList[toDayIndex].signIn == 1
        }

}
