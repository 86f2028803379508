/*
 * Deserializes two day-info lists from snake_case JSON keys, each defaulting to an empty list when
 * missing.
 */
package com.lormevio.qygf.bean.res

@kotlinx.serialization.Serializable
data class SignInRewardRes(
    @kotlinx.serialization.SerialName("accumulate_reward")
    val accumulateReward: List<SignInDayInfo> = listOf(),
    @kotlinx.serialization.SerialName("sign_in_reward")
    val signInReward: List<SignInDayInfo> = listOf(),
)
