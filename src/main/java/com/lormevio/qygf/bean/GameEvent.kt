/*
 * Four string codes labelling game events: launch, download, install, phone install.
 */
package com.lormevio.qygf.bean

object GameEvent {
    const val GAME_EVENT_LAUNCH = "1"//启动
    const val GAME_EVENT_DOWNLOAD = "2"//下载完成
    const val GAME_EVENT_INSTALL = "3"//安装完成
    const val GAME_EVENT_PHONE_INSTALL = "4"//手机安装完成
}
