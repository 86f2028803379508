/*
 * Collects the authorize form's account, verification code and number, posts them with the
 * fragment's phone instance codes, then shows a success toast and finishes the hosting activity.
 */
package app.ui

import util.ToastUtils
import com.drake.net.Post
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding
import kotlinx.coroutines.CoroutineScope

internal suspend fun authorizeCoroutine(
    binding: FragmentPhoneAuthorizeBinding,
    fragment: PhoneAuthorizeFragment,
    scope: CoroutineScope,
) {
    val authAccount = binding.etAuthAccount.text.toString()
    val verifyCode = binding.etVerifyCode.text.toString()
    val num = binding.numView.num


    val list = scope.Post<MutableList<String>>("authorizeapi/authorize") {
        addQuery("authorize_customer_id", authAccount)
        // Instance codes are sent as one comma-joined value, e.g. codes A1 and B2 become A1,B2.
        addQuery(
            "instance_code", fragment.phoneInstances.joinToString(",")
            { phoneInstance -> phoneInstance.instanceCode }
        )
        addQuery("authorize_time", num)
        param("password", verifyCode)
    }.await()

    ToastUtils.showToast("授权成功")
    fragment.activity?.finish()
}
