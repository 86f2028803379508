/*
 * Maps the task response's snake_case JSON keys onto instanceId, status and taskId, falling back
 * to empty or zero when keys are absent.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadTaskResult(
    @SerialName("instance_id")
    val instanceId: String = "",
    @SerialName("task_status")
    val status: Int = 0,
    @SerialName("task_id")
    val taskId: String = "",
){
    /**
     * These are the codes status may hold; the default 0 matches none of them.
     */
    companion object{
        /**
         * 1-成功
         */
        const val UPLOAD_STATUS_SUCCESS = 1
        /**
         * 2-失败
         */
        const val UPLOAD_STATUS_FAIL = 2
        /**
         * 3-安装中
         */
        const val UPLOAD_STATUS_INSTALLING = 3
    }
}
