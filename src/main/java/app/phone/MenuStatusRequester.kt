/*
 * Posts a switch toggle request and copies the returned switch value into the activity's loading
 * field.
 */
package app.phone

import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneChangeStatusRes
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 状态切换网络请求函数
 */
class MenuStatusRequester(private val activity: PhoneCommandActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val achieve = scope.Post<PhoneChangeStatusRes>("order/change-bind-switch").await()
        // Runs only after await returns, so a failing request throws before loading changes.
        activity.loading = achieve.switch
        achieve.num
    }
}
