/*
 * Caps the content text's maximum height so that the dialog's padding, its other children and
 * their margins still fit within the given height. Run it after layout, because measuredHeight is
 * zero before a measure pass.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.lormevio.qygf.databinding.DialogCdkVerifyResultBinding
import util.ToastUtils

class CdkContentHeightUpdater(
    private val hostView: View,
    private val binding: DialogCdkVerifyResultBinding,
    private val availableHeight: Int,
) : Runnable {
    // Limits the content height so that the whole dialog fits into the available height.
    override fun run() {
        val statusLp = binding.tvCdkContent.layoutParams as? ViewGroup.MarginLayoutParams
        // Adds the root's top and bottom padding, each other child's measured height and vertical
        // margins, and the content view's own margins.
        val otherHeight =
            binding.root.paddingTop +
                binding.root.paddingBottom +
                binding.root.children
                    .filter { it != binding.tvCdkContent }
                    .sumOf { view ->
                        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
                        view.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
                    } + (statusLp?.topMargin ?: 0) + (statusLp?.bottomMargin ?: 0)

        // For example, with 800px available, 32dp as 64px at 2x density and 300px of other
        // content, the cap is 436px. The cap is never set below 56dp.
        val maxContentHeight = availableHeight - ToastUtils.dp2px(32) - otherHeight
        binding.tvCdkContent.maxHeight = maxContentHeight.coerceAtLeast(ToastUtils.dp2px(56))
    }
}
