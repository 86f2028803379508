/*
 * Loads one page of the customer's cloud-space file records and, on the first page, shows storage
 * usage on the host activity. The page layout invokes it, and it posts the fragment's type filter
 * with the page index. It then fills the usage views, appends the rows and lets the fragment
 * refresh its selection state. A failure in the request or the body switches the page to its error
 * view.
 */
package app.ui

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.mutable
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.CloudSpaceFileRecordRes
import com.lormevio.qygf.databinding.FragmentCloudSpaceListBinding
import com.lormevio.qygf.ui.act.CloudSpaceActivity
import util.SizeFormatter

class CloudSpaceRefreshHandler(
    private val binding: FragmentCloudSpaceListBinding,
    private val fragment: CloudSpaceListFragment
) : Function1<PageRefreshLayout, Unit> {
    
    override fun invoke(layout: PageRefreshLayout) {
        layout.scopeNetLife {
            val res = Post<CloudSpaceFileRecordRes>("upload/customer-log") {
                // An empty filter sends no type parameter at all.
                if (fragment.fileTypeParams.isNotEmpty()) {
                    addQuery("type", fragment.fileTypeParams)
                }
                addQuery("page", binding.page.index)
                addQuery("limit", 10)
            }.await()
            
            val list = res.list
            // Only the first page updates the usage header; later pages just append rows.
            if (binding.page.index == PageRefreshLayout.startIndex) {
                fragment.run {
                    val activity = this.activity as CloudSpaceActivity
                    try {
                        val userSize = res.usedSize
                        val totalSize = res.totalSize
                        val poor = (totalSize - userSize)
                        activity.mViewBind.tvSpace.text = (SizeFormatter.formatSize(userSize) + "/" + SizeFormatter.formatSize(totalSize))
                        // Example: 300 used of 1200 gives 0.25, times 100 is 25, so the label
                        // reads 25%.
                        val progress = ((userSize.toFloat() / totalSize) * 100).toInt()
                        activity.freeSize = poor
                        activity.mViewBind.tvPercent.text = progress.toString() + "%"
                        activity.mViewBind.progressBar.progress = progress
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            
            // Load more stays on while the server's count exceeds the rows held, e.g. a count of
            // 23 with 20 rows.
            binding.page.addData(list) {
                res.count.toInt() > binding.rvList.mutable.size
            }
            
            fragment.refreshSelectionState()
        }.catch {
            binding.page.showError()
            handleError(it)
        }
    }
}
