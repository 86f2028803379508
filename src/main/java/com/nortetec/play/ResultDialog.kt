package com.nortetec.play

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope
import util.ToastUtils

/**
 * The message-push switch of the settings page: saves the new status for the user and, with
 * [showResult], confirms it with [message].
 */
object ResultDialog {
    suspend fun updateStatus(showResult: Boolean, status: String, message: String) {
        coroutineScope {
            Post<String>("user/update-notify-status") {
                param("notify_status", status)
            }.await()
        }
        if (showResult) {
            ToastUtils.show(message)
        }
    }
}
