package com.lormevio.qygf.bean.res.game

import kotlinx.serialization.Serializable

/**
 * 领取礼包的结果（game/get-gift-cdk）：礼包名称和兑换码。
 */
@Serializable
data class GameWelfareReceivedInfo(
    val name: String = "",
    val code: String = "",
)
