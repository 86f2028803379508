/*
 * Fetches screenshot results; an empty code list returns an empty list and sends no request.
 */
package app.phone2

import com.lormevio.qygf.bean.res.PhoneTaskResult
import kotlinx.coroutines.CoroutineScope

/**
 * 查询截图信息
 */
suspend fun CoroutineScope.phoneScreenShotQueryFetcher(phoneCodes: List<String>): List<PhoneTaskResult> {
    if (phoneCodes.isEmpty()) return mutableListOf()
    return screenShotPostRequest("order/get-screenshot") {
        // Duplicates are dropped, so ["a","b","a"] sends instance_id=a,b.
        addQuery("instance_id", phoneCodes.distinct().joinToString(","))
    }.await()
}
