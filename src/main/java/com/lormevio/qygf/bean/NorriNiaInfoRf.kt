package com.lormevio.qygf.bean

import kotlinx.serialization.Serializable

//解码延迟
//下行码率
//上行码率
//下行帧率
@Serializable
data class NorriNiaInfoRf(
    val decodeTime: Int=0,
    val delayTime: Int=0,
    val downRate: Int=0,
    val upRate: Int=0,
    val videoFps: Int = 0,
)
