/*
 * Fetches one page of authorization entries by posting to authorizeapi/list within the caller's
 * coroutine scope and suspending until the parsed page arrives.
 */
package app.phone2

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.AuthListInfo
import com.lormevio.qygf.bean.res.ListPageResponse

object AuthListTask {
    suspend fun run(
        scope: kotlinx.coroutines.CoroutineScope,
        type: String,
        status: String,
        page: Int,
        limit: Int,
    ): ListPageResponse<AuthListInfo> {
        return scope.Post<ListPageResponse<AuthListInfo>>(
            "authorizeapi/list",
            block = AuthListQuery(type, status, page, limit)
        ).await()
    }

    /**
     * Supplied as the request block, it copies all four values onto the request as query
     * parameters. Page and limit are passed through without checks, so callers must supply valid
     * paging values.
     */
    class AuthListQuery(private val type: String, private val status: String, private val page: Int, private val limit: Int) : (BodyRequest) -> Unit {
        override fun invoke(request: BodyRequest) {
            request.addQuery("type", type)
            request.addQuery("status", status)
            request.addQuery("page", page)
            request.addQuery("limit", limit)
        }
    }
}
