/*
 * Asks the server whether an Android update is due and, if so, shows a center dialog, not
 * cancelled by outside touches, with the new version and notes. No update, a declined optional
 * update, or a declined data warning on an optional update each call
 * DialogTaskQueue.dismissByPriority(20). Declining the data warning on a forced update finishes
 * the activity instead.
 */
package app.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.NetworkUtils
import browser.openBrowserDownloadLink
import com.drake.net.Post
import com.lormevio.qygf.bean.res.AppUpdateRes
import com.lormevio.qygf.databinding.DialogAppUpdateBinding
import kotlinx.coroutines.CoroutineScope

object AppUpdateCheck {
    suspend fun CoroutineScope.checkAppVersion(activity : Activity) {
        // await suspends until the response is parsed into AppUpdateRes, and a failed request
        // throws out of this function because nothing here catches it.
        val update = Post<AppUpdateRes>("index/app-renew") {
            addQuery("type", "android")
        }.await()

        val type = GsonUtil.toJson(update)
        "应用更新 : $type".logD()
        if (update.renewFlag) {
            val viewBinding = DialogAppUpdateBinding.inflate(LayoutInflater.from(activity))
            val customDialog =
                CommonDialogs.DialogBuilder(activity).setBinding(viewBinding).setGravity(
                    CommonDialogs.DialogBuilder.Gravity.CENTER
                ).setCancelOnTouchOutside(false).create()

            viewBinding.tvNewVersion.text = "v${update.newVersion}"
            viewBinding.tvContent.text = update.content


            // For a forced update only the positive button stays visible.
            if (update.isForceUpdate) {
                viewBinding.tvNegative.visibility = View.GONE
            }
            viewBinding.tvNegative.setOnClickListener {
                customDialog.dismiss()
                DialogTaskQueue.dismissByPriority(20)
            }
            viewBinding.tvPositive.setOnClickListener {
                customDialog.dismiss()
                // On a mobile connection the download link opens only after the data-use
                // confirmation, and on any other connection it opens directly.
                if (NetworkUtils.isMobileConnected(activity)) {
                    CommonDialogs.showConfirmDialog(
                        activity, 0, "流量消耗提醒", "本次更新将使用你的移动数据流量，确定要更新吗？", negativeCallBack = {
                            if (update.isForceUpdate) {
                                activity.finish()
                            } else {
                                DialogTaskQueue.dismissByPriority(20)
                            }

                        }, positiveCallBack = {
                            openBrowserDownloadLink(activity, update.url)
                        })
                } else {
                    openBrowserDownloadLink(activity, update.url)
                }

            }
            customDialog.show()
        } else {
            DialogTaskQueue.dismissByPriority(20)
        }
    }
}
