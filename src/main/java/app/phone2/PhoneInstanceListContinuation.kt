/*
 * Posts to the customer instance endpoint and waits for the phone instance list. The callback runs
 * only after await returns.
 */
package app.phone2

import com.drake.net.Post
import com.lormevio.qygf.bean.res.PhoneInstance
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PhoneInstanceListContinuation(callBack: (List<PhoneInstance>) -> Unit, instanceCode: String ) {
    // 获取手机实例列表数据
    val list =
        Post<MutableList<PhoneInstance>>("order/customer-instance-data") {
            // An empty code leaves out the instance_code filter.
            if (instanceCode.isNotEmpty()) {
                addQuery("instance_code", instanceCode)
            }
        }.await()
    callBack(list)
}
