/*
 * Network-scope error callback: any failure, whatever the scope or exception, switches the bound
 * page to its error state.
 */
package app.ui

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding

/**
 * 请求失败时显示错误页
 */
class GameCategoryErrorHandler(
    private val binding: FragmentGameCategoryBinding,
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        binding.page.showError()
    }
}
