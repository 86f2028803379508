package com.lormevio.qygf.bean

import kotlinx.serialization.Serializable

//上次时延
//当前Fps
//当前码率
//当前网络延迟
//当前分辨率-width
//当前分辨率-height
//当前丢包率
@Serializable
data class NorriNiaInfoYs(
    val bitrate: Int,
    val fps: Int,
    val height: Int,
    val lastDelayTime: Long,
    val netDelay: Int,
    val width: Int,
    val packetLossRate: Double = 0.0,
)
