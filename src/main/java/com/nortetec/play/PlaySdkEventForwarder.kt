/*
 * Combines four listener roles behind one untyped target, and each method casts target to the type
 * it serves: a storage-permission result for FilePickerActivity, a settings switch for
 * MineSettingActivity, a hardware-decode error for PlaySdkManager, and touch-exploration changes
 * for a SearchBar. A cast to the wrong type throws ClassCastException, so each instance suits only
 * the role that matches its target.
 */
package com.nortetec.play

import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityManagerCompat
import com.drake.net.utils.scopeDialog
import com.google.android.material.search.SearchBar
import com.nortetec.base.SWPlayer
import com.lormevio.qygf.ui.act.FilePickerActivity
import com.lormevio.qygf.ui.act.setting.MineSettingActivity
import com.suke.widget.SwitchButton

class PlaySdkEventForwarder(@JvmField val target: Any) : SWPlayer.OnHardDecodeErrorListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,SwitchButton.OnCheckedChangeListener,ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val activity = target as FilePickerActivity
        // false means the permission was denied: the user sees a toast and the picker closes.
        if (result) {
            activity.onPermissionGranted()
        } else {
            Toast.makeText(activity, "需要存储权限才能访问文件", Toast.LENGTH_SHORT).show()
            Log.e("FilePickerActivity", "sendResultAndFinish results = null")
            activity.finish()
        }
    }

    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        // Checked sends status_true with the "opened" message and unchecked sends status_false
        // with the "closed" message; both go to ResultDialog.updateStatus inside a dialog scope.
        val status = if (isChecked) "status_true" else "status_false"
        val message = if (isChecked) "开启成功" else "关闭成功"
        (target as MineSettingActivity).scopeDialog {
            // A failure of this update puts the switch back and tells the user.
            ResultDialog.updateStatus(
                true,
                status,
                message
            )
        }.catch {
            // With the effect off, setChecked neither animates nor calls this listener again.
            view?.setEnableEffect(false)
            view?.isChecked = !isChecked
            view?.setEnableEffect(true)
            Toast.makeText(target as MineSettingActivity, "操作失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onHardDecodeError(errorCode: Int, message: String?) {
        // Forwards the code and message unchanged to PlaySdkManager for the target instance.
        PlaySdkManager.handleHardDecodeError(target as PlaySdkManager, errorCode, message)
    }

    /**
     * Keeps the search bar focusable in touch mode only while touch exploration is on.
     */
    override fun onTouchExplorationStateChanged(isEnabled: Boolean) {
        (target as SearchBar).setFocusableInTouchMode(isEnabled)
    }
}
