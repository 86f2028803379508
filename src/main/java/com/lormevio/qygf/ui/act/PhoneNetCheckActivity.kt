/*
 * Runs a network check for one chosen cloud phone and shows its progress in an on-screen log. The
 * user first picks a phone through PhoneGroupMultiSelectActivity, and its result fills
 * phoneInstance. Pressing start resets the status views, replaces any earlier CheckLinkHelper with
 * a new one, attaches a callback and calls checkLinkInfo with that phone's instance code. The SDK
 * callbacks turn each event into a text line through appendLog, which adds it to the shared
 * logBuilder and shows the whole log on the UI thread; onEndAll hands the finish to NetCheckTask.
 * onDestroy releases whichever helper is current.
 */
package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneNetCheckBinding
import com.smart.sdk.checklink.CheckLinkHelper
import com.smart.sdk.checklink.bean.LinkType
import com.smart.sdk.checklink.socket.callback.CheckLinkCallback
import app.listeners.NetCheckTask
import util.ToastUtils
import app.phone.AppendLogTask
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.show

/**
 * 网络检测
 */
class PhoneNetCheckActivity : BasicTitleVBActivity<ActivityPhoneNetCheckBinding>() {

    var checkStatus: String = ""
    /**
     * Set only from the picker result. It stays null until a phone is chosen, and a check started
     * before then passes a null instance code.
     */
    var phoneInstance: PhoneInstance? = null
    /**
     * Holds the current helper, which is replaced on every start press and destroyed on the next
     * press or in onDestroy.
     */
    var checkLinkHelper: CheckLinkHelper? = null
    /**
     * Collects every line passed to appendLog; tvCheckContent shows its full contents, not just
     * the latest line.
     */
    val logBuilder = StringBuilder()
    var isCheckStart = true

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the activity reaches STARTED. Only the first returned phone is kept, and an empty
     * list or missing data leaves the previous choice and its label unchanged.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.getData()?.let { data ->
            PhoneGroupMultiSelectActivity.getPhones(data).let { phones ->
                if (phones.isNotEmpty()) {
                    phoneInstance = phones[0]
                    mViewBind.tvPhoneSelect.text = phoneInstance?.userInstanceName
                }
            }
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("云手机网络检测")
        mViewBind.apply {
            ivCheckStatus.setEnabled(false)
            clPhoneSelect.setOnClickAction {
                startForResult.launch(
                    Intent(this@PhoneNetCheckActivity, PhoneGroupMultiSelectActivity::class.java)
                        .apply {
                            putExtra("PHONE_SELECT_PARAMS_SCENE", 2)
                        }
                )
            }
            // Each press is a full restart: the views go back to the in-progress state before a
            // new helper is built, so a rerun starts from the same screen state as a first run.
            tvStart.setOnClickAction {
                isCheckStart = true
                tvCheckTitle.show()
                ivDoneIcon.hide()
                ivCheckStatus.setEnabled(false)
                ivCheckStatus.setActivated(true)
                tvStart.setEnabled(false)
                tvStart.setActivated(true)
                llEmpty.hide()
                tvStart.setText("重新检测")
                tvCheckTitle.text = "设备检测中..."
                // The old helper is destroyed before the new one is created, so only one helper is
                // held at a time and onDestroy has only the latest to release.
                checkLinkHelper?.destroy()
                checkLinkHelper = CheckLinkHelper.create(application)
                checkLinkHelper?.setDelay(true)
                checkLinkHelper?.setCheckLinkCallback(object : CheckLinkCallback() {
                    override fun OnNetQualityError(
                        rIspCode: String?,
                        rIspLabel: String?,
                        testLinkType: LinkType?,
                        rErrCode: Int,
                        rErrMsg: String?
                    ) {
                        super.OnNetQualityError(
                            rIspCode,
                            rIspLabel,
                            testLinkType,
                            rErrCode,
                            rErrMsg
                        )
                        Log.e("PhoneNetCheckActivity", "OnNetQualityError  rIspCode : $rIspCode rIspLabel : $rIspLabel testLinkType : $testLinkType rErrCode : $rErrCode rErrMsg: $rErrMsg")
                        // A failure shows its code and message; for example, code 3 with message
                        // "timeout" adds the line 链接状态：失败[3-timeout].
                        appendLog("链接状态：失败[$rErrCode-$rErrMsg]\n")
                    }

                    override fun OnNetQualityMessage(
                        rIspCode: String?,
                        rIspLabel: String?,
                        testLinkType: LinkType?,
                        rExternalIp: String?,
                        rLocation: String?,
                        rIpcName: String?
                    ) {
                        Log.e("PhoneNetCheckActivity",
                            "OnNetQualityMessage  rIspCode : " + rIspCode + " rIspLabel : " + rIspLabel + " testLinkType : " + testLinkType + " rExternalIp : " + rExternalIp + " rLocation: " + rLocation + " rIpcName: " + rIpcName + "  isCheckStart : " + isCheckStart
                        )
                        // The connection details go to AppendLogTask on the UI thread, and the
                        // success line then goes through appendLog, which makes its own UI-thread
                        // post.
                        runOnUiThread(AppendLogTask(this@PhoneNetCheckActivity, rExternalIp, rLocation, rIpcName))
                        appendLog("链接状态：成功 \n")
                    }

                    override fun OnReqError(code: Int) {
                        super.OnReqError(code)
                        Log.e("PhoneNetCheckActivity", "OnReqError code:$code")
                        // A request error only shows a toast; nothing is added to the log.
                        ToastUtils.toast("检测请求异常:$code")
                    }

                    override fun OnResult(
                        rIspCode: String?,
                        rIspLabel: String?, testLinkType: LinkType?,
                        rDelay: Float,
                        rlossRate: Float
                    ) {
                        Log.e("PhoneNetCheckActivity",
                            "OnResult rIspCode : " + rIspCode + " rIspLabel : " + rIspLabel + " testLinkType : " + testLinkType + " rDelay : " + rDelay + " rlossRate: " + rlossRate + " "
                        )
                        // The Float is joined as text, so a delay of 42.5 shows as 延迟：42.5ms. The
                        // loss rate is only logged and never shown.
                        appendLog("延迟：" + rDelay + "ms \n")
                    }

                    override fun onEnd(rIspCode: String?, rIspLabel: String?, testLinkType: LinkType?) {
                        super.onEnd(rIspCode, rIspLabel, testLinkType)
                        Log.e("PhoneNetCheckActivity", "onEnd rIspCode : $rIspCode rIspLabel : $rIspLabel testLinkType : $testLinkType")
                        appendLog("结束测试线路：" + rIspLabel + " \n")
                    }

                    override fun onEndAll() {
                        super.onEndAll()
                        Log.e("PhoneNetCheckActivity", "onEndAll")
                        // this@apply is the view binding from mViewBind.apply, so NetCheckTask
                        // receives the binding, the activity and the value 2, and it is posted to
                        // the UI thread like the other view updates.
                        runOnUiThread(NetCheckTask(this@apply, this@PhoneNetCheckActivity, 2))
                    }

                    override fun onStart(rIspCode: String?, rIspLabel: String?, testLinkType: LinkType?) {
                        super.onStart(rIspCode, rIspLabel, testLinkType)
                        Log.e("PhoneNetCheckActivity", "onStart")
                        appendLog("开始测试线路：" + rIspLabel + " \n")
                    }
                })
                // Called only after the callback is attached, so the check's events reach the
                // handlers above.
                checkLinkHelper?.checkLinkInfo(phoneInstance?.instanceCode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is null when no check was ever started, and then nothing is destroyed.
        checkLinkHelper?.destroy()
    }

    /**
     * Adds content to logBuilder and shows the whole log in tvCheckContent, so the check's lines
     * stay together (onEndAll clears logBuilder, and the next check starts its own log). Posting to
     * the UI thread lets the check callbacks call it from any thread.
     */
    fun appendLog(content: String) {
        // The append happens inside the posted block, so every change made here to logBuilder
        // happens on the UI thread. For example, after onStart for line A and OnResult with 42.5,
        // the view reads "开始测试线路：A \n延迟：42.5ms \n".
        runOnUiThread { mViewBind.tvCheckContent.text = logBuilder.append(content).toString() }
    }

    companion object

}
