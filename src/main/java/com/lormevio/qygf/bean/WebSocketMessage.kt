/*
 * Defines integer codes for WebSocket message types; only auth cancel exists.
 */
package com.lormevio.qygf.bean

class WebSocketMessage {
    companion object {
        const val TYPE_AUTH_CANCEL = 1 // auth_cancel 消息类型
    }
}
