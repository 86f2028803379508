/*
 * Sends a batch app operation for the selected apps and, once the request succeeds, shows a
 * confirmation dialog whose confirm button runs FinishBatchSelectAction. The request is awaited
 * first, so a failing request throws out of invoke before any dialog appears.
 */
package app.phone

import app.ui2.CommonDialogs
import com.drake.net.Post
import com.lormevio.qygf.bean.res.BatchAppInfo
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope

/**
 * 提交批量操作请求，成功后弹出提示框，确认后跳转首页并关闭页面。
 */
class BatchOperationSubmitter(private val activity: PhoneBatchAppSelectActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val status = activity.selectedCodes
        // Joins the package names with commas, e.g. apps a.b and c.d become a.b,c.d.
        val appcodes = activity.selectedApps.joinToString(
            ",",
            transform = PackageNameMapper
        )
        val requestInfo = BatchControlRequest(
            status,
            activity,
            appcodes
        )
        scope.Post<Unit>("appoperation/operate-app", block = requestInfo).await()
        CommonDialogs.showConfirmDialog(
            activity,
            icon = R.drawable.ic_action_tip,
            title = "提示",
            content = "操作已提交，确认将于1-2分钟内执行，若未正常执行，请自行进入设备进行操作。",
            negativeTxt = "",
            positiveTxt = "确认",
            positiveCallBack = FinishBatchSelectAction(activity)
        )
    }

    /**
     * Object used as the joinToString transform; it returns each app's package name unchanged.
     */
    object PackageNameMapper : (BatchAppInfo) -> CharSequence {
        override fun invoke(item: BatchAppInfo): CharSequence {
            return item.packageName
        }
    }
}
