/*
 * Applies one upload task result to CloudSpacePhoneManagerActivity. The phone whose instanceCode
 * equals the result's instanceId takes its status, and that row is redrawn. An empty phone list
 * returns before any change.
 */
package app.phone

import com.drake.brv.utils.bindingAdapter
import com.lormevio.qygf.bean.res.UploadTaskResult
import com.lormevio.qygf.ui.act.CloudSpacePhoneManagerActivity
import com.sjyaz.qygf.R
import kotlin.jvm.functions.Function1

class UploadTaskResultHandler(private val activity: CloudSpacePhoneManagerActivity) :
    Function1<UploadTaskResult, Unit> {
    override fun invoke(uploadTaskResult: UploadTaskResult) {
        if (activity.phoneList.isEmpty()) {
            return
        }

        val target = activity.phoneList.find { item -> uploadTaskResult.instanceId == item.instanceCode }
        
        target?.let {
            it.fileInstallStatus = uploadTaskResult.status
            val rvList = activity.mViewBind.rvList
            // The row position comes from indexOf on phoneList; an unmatched result changes no row
            // but still reaches the button check.
            rvList.bindingAdapter.notifyItemChanged(activity.phoneList.indexOf(it))
        }
        // 存在安装状态不为 3 的实例时，恢复安装按钮
        if (activity.phoneList.any { it.fileInstallStatus != 3 }) {
            activity.mViewBind.tvInstall.setBackgroundResource(R.drawable.shape_gradient_bg)
            activity.mViewBind.tvInstall.text = "安装"
        }
    }
}
