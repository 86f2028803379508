package com.lormevio.qygf.bean.upload

/**
 * States of an upload task. The order matters: every state up to SYNCING is still pending (shown
 * in the upload list), every state above it is finished (shown in the history).
 */
class UploadState {
    companion object {
        val WAITING = 0
        val PREPARING = 1
        val PARSING = 2
        val IN_PROGRESS = 3
        val PAUSED = 4
        val FAILED = 5
        val COMPLETED = 6
        val SYNCING = 7
        val SYNC_COMPLETED = 8
        val SYNC_FAILED = 9
        val PARSING_ERROR = 10
        val RECORD_COMPLETED = 11
        val CANCELED = 12
    }
}
