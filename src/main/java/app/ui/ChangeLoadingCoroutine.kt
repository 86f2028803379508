/*
 * Waits five seconds via withIO, then on main shows a success toast and, if the fragment has a
 * context, opens PhoneCommandActivity.
 */
package app.ui

import util.ToastUtils
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import kotlinx.coroutines.delay

suspend fun changeLoadingCoroutine(fragment: LoadingDialogFragment) {
    withIO {
        delay(5000)
    }

    withMain {
        ToastUtils.showToast("更换成功")
        fragment.context?.let {
            PhoneCommandActivity.start(it)
        }

    }
}
