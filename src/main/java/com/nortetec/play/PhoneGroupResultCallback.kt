/*
 * Handles two callbacks through one untyped target: a WebRTC JNI exception is forwarded to
 * PlaySdkManager, and an activity result refreshes the PhoneGroupManagerActivity page, each after
 * a cast that fails on any other target type.
 */
package com.nortetec.play

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.baidu.armvm.mciwebrtc.MciHandlerException
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity

class PhoneGroupResultCallback(@JvmField val target: Any) : ActivityResultCallback<ActivityResult>,
    MciHandlerException.WebrtcException {
    override fun jniCallJavaException(exception: Exception?, message: String?) {
        PlaySdkManager.handleJavaException(target as PlaySdkManager, exception, message)
    }

    override fun onActivityResult(result: ActivityResult) {
        val that = target as PhoneGroupManagerActivity
        // Only RESULT_OK refreshes; a cancelled or other result leaves the page as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            that.mViewBind.page.refreshing()
        }
    }

}
