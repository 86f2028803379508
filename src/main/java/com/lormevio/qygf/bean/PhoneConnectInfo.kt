/*
 * Tracks the progress and outcome of one connection attempt. Callers advance connectStep with
 * onSdkInit and onSdkGetFrame. onFailed or onTimeout then records the scene and copies the current
 * step's upload label into the shared connectParams. reset returns to step 1 and the timeout scene
 * but leaves connectParams unchanged.
 */
package com.lormevio.qygf.bean

data class PhoneConnectInfo(
    var instanceCode: String = "",
    var connectStep: Int = CONNECT_STEP_GET_TOKEN,//连接步骤
    var connectScene: String = CONNECT_SCENE_TIMEOUT,//1.超时  ：连接中上报+超时字段   2.异常：连接中上报+异常编码+异常字段
    var connectParams: PhoneConnectParams = PhoneConnectParams(),
) {

    /**
     * Steps 1 to 3 map to array indexes 0 to 2, so any other step value throws.
     */
    val connectStepMsg: String
        get() = connectStepMsgArray[connectStep - 1]

    val connectUploadStepMsg: String
        get() = connectStepUploadMsgArray[connectStep - 1]
    /**
     * For example, failing during step 2 stores the step-2 upload label as stepMsg.
     */
    fun onFailed(errorCode: String, errorMsg: String) {
        connectScene = CONNECT_SCENE_ERROR
        connectParams.errorCode = errorCode
        connectParams.errorMsg = errorMsg
        connectParams.stepMsg = connectUploadStepMsg
    }

    fun onTimeout() {
        connectScene = CONNECT_SCENE_TIMEOUT
        connectParams.stepMsg = connectUploadStepMsg
        connectParams.errorMsg = "连接超时"
    }

    fun reset() {
        connectScene = CONNECT_SCENE_TIMEOUT
        connectStep = CONNECT_STEP_GET_TOKEN
    }

    fun onSdkGetFrame() {
        connectStep = CONNECT_STEP_SDK_GET_FRAME
    }

    fun onSdkInit() {
        connectStep = CONNECT_STEP_SDK_INIT
    }

    companion object {
        const val CONNECT_STEP_GET_TOKEN: Int = 1 //正在连接
        const val CONNECT_STEP_SDK_INIT: Int = 2 //初始化中
        const val CONNECT_STEP_SDK_GET_FRAME: Int = 3 //获取云手机画面
        const val CONNECT_SCENE_TIMEOUT: String = "1" //连接超时
        const val CONNECT_SCENE_ERROR: String = "2" //连接异常

        val connectStepMsgArray: Array<String> =
            arrayOf("正在连接...", "初始化中...", "获取云手机画面...")
        val connectStepUploadMsgArray: Array<String> =
            arrayOf("获取ServiceToken", "SDK初始化", "SDK获取画面")
    }

}
