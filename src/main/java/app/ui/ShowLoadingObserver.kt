/*
 * Observer that, for each RefreshReason, may switch the fragment's page to its loading view.
 */
package app.ui

import app.helper.RefreshReason
import com.lormevio.qygf.databinding.FragmentPhoneMainBinding

// 非 isLoading 状态或分组变化时显示加载页（不触发刷新）
internal class ShowLoadingObserver(
    private val fragment: PhoneMainFragment
) : Function1<RefreshReason, Unit> {
    override fun invoke(it: RefreshReason) {
        // While isLoading is true, only GROUP_CHANGED gets through.
        if (!fragment.isLoading || it == RefreshReason.GROUP_CHANGED) {
            fragment.mViewBind.page.showLoading(null, false)
        }
    }
}
