/*
 * Fragment that lists discover articles for one category, which newInstance stores in its
 * arguments. Pull-to-refresh is off but load-more stays on. DiscoverArticleRefreshListener loads
 * the data, and DiscoverArticleSetup configures the rows.
 */
package app.ui

import androidx.core.os.bundleOf
import common.StringUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.databinding.FragmentDiscoverArticleBinding
import ui.base.fragment.BindingFragment

class DiscoverArticleFragment : BindingFragment<FragmentDiscoverArticleBinding>() {

    internal var categoryId: String = ""

    override fun initViews() {
        // A missing argument becomes an empty categoryId instead of null.
        categoryId = StringUtils.nullToEmpty(arguments?.getString("discover_category_id"))
        val binding = this.binding!!
        binding.page.setEnableRefresh(false)
        binding.page.setEnableLoadMore(true)
        binding.page.onRefresh(DiscoverArticleRefreshListener(this))

        binding.rvList.linear().setup(DiscoverArticleSetup)
    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh on every resume, so the list reloads each time the user comes back to
        // this fragment.
        binding!!.page.refreshing()
    }

    companion object {
        fun newInstance(category: String): DiscoverArticleFragment {
            val bundle = bundleOf("discover_category_id" to category)
            return DiscoverArticleFragment().apply {
                arguments = bundle
            }
        }
    }

}
