/*
 * Fetches the full instance list with one POST to order/customer-instance-data, suspending until
 * the response list arrives.
 */
package app.phone2

import com.lormevio.qygf.bean.res.PhoneInstance
import kotlinx.coroutines.CoroutineScope

/**
 * 获取全部实例列表，sort 非空时附加排序参数
 */
suspend fun CoroutineScope.phoneListAllFetcher(sort: String): List<PhoneInstance> =
    phoneListPostRequest("order/customer-instance-data") {
        if (sort.isNotEmpty()) addQuery("sort", sort)
    }.await()
