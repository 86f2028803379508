/*
 * Loads one page of authorization records each time the page layout invokes it, and appends them
 * to that layout. invoke opens a scope bound to the refresh layout, runs AuthRecordLoadCoroutine
 * inside it and hands any thrown error to RefreshErrorHandler. The loader reads the fragment's tab
 * type and the layout's page index, fetches through loadWithDefault, and passes the records to
 * addData with a check that reports more pages while totalPage exceeds the index.
 */
package app.ui

import app.decoder.AppUtils
import app.phone2.loadWithDefault
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.lormevio.qygf.bean.res.AuthListInfo
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeRecordBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Used as the PageRefreshLayout callback; each invoke builds a fresh loader holding the same
 * fragment and binding.
 */
class AuthRecordRefreshListener(
    private val fragment: PhoneAuthorizeRecordFragment,
    private val binding: FragmentPhoneAuthorizeRecordBinding
) : Function1<PageRefreshLayout, Unit> {

    override fun invoke(refreshLayout: PageRefreshLayout) {
        refreshLayout.scope {
            AuthRecordLoadCoroutine(fragment, binding).invoke(this)
        }.catch(RefreshErrorHandler)
    }

    // --- Inner class: coroutine that loads one page of auth records ---
    private class AuthRecordLoadCoroutine(
        private val fragment: PhoneAuthorizeRecordFragment,
        private val binding: FragmentPhoneAuthorizeRecordBinding
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val type = fragment.tabType
            val index = binding.page.index
            val dataObj = with(scope) { loadWithDefault(type, "0", index) }
            // The generic part of this cast is unchecked; a result of another class throws here,
            // inside the scope, so RefreshErrorHandler receives it.
            val resp = dataObj as ListPageResponse<AuthListInfo>
            val items = resp.data
            val brvPage = binding.page
            brvPage.addData(items, hasMore = AuthRecordHasMoreCheck(resp, binding))
        }

        // --- Inner class: hasMore check – compare totalPage > current index ---
        private class AuthRecordHasMoreCheck(
            private val response: ListPageResponse<AuthListInfo>,
            private val binding: FragmentPhoneAuthorizeRecordBinding
        ) : Function1<BindingAdapter, Boolean> {
            /**
             * Reads the page index when invoked, not the one captured for the request; e.g.
             * totalPage 3 with index 2 gives true, with index 3 gives false.
             */
            override fun invoke(adapter: BindingAdapter): Boolean {
                val totalPage = response.totalPage
                val currentPage = binding.page.index
                return totalPage > currentPage
            }
        }
    }

    // --- Inner object: catch error handler ---
    private object RefreshErrorHandler : Function2<AndroidScope, Throwable, Unit> {
        override fun invoke(scope: AndroidScope, error: Throwable) {
            AppUtils.catchNetError(scope, "\$this\$catch", error, "it", scope, error, false, 2, null)
        }
    }
}
