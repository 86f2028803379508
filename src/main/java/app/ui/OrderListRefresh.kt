/*
 * Loads a page of orders for the fragment's order type whenever the refresh layout asks, then
 * appends it to the page layout. If the request fails, the layout shows its error state and the
 * error is passed to handleError.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.PhoneOrderInfo
import com.lormevio.qygf.databinding.FragmentPhoneOrderListBinding

internal class OrderListRefresh(
    private val binding: FragmentPhoneOrderListBinding,
    private val fragment: PhoneOrderListFragment,
) : (PageRefreshLayout) -> Unit {

    override fun invoke(layout: PageRefreshLayout) {
        layout.scopeNetLife {
            val res = Post<ListPageResponse<PhoneOrderInfo>>(
                "order/order-list"
            ) {
                addQuery("type", fragment.orderType)
                addQuery("page", binding.page.index)
                addQuery("limit", 10)
            }.await()

            // The lambda says whether more pages remain. For example, totalPage 3 at index 2
            // allows another load, but at index 3 it does not.
            binding.page.addData(res.data) {
                res.totalPage > binding.page.index
            }
        }.catch {
            binding.page.showError()
            handleError(it)
        }
    }

}
