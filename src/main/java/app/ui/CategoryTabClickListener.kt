/*
 * Click handler for a category tab: it stores the tapped tab's position on the fragment, sends the
 * game list back to page 1 with a loading state, and redraws the tab list so the highlight moves.
 */
package app.ui

import android.view.View
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameTabInfo
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding

class CategoryTabClickListener(
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder,
    private val categoryFragment: GameCategoryFragment,
    private val binding: FragmentGameCategoryBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When the adapter has no models, the early return ignores the click.
        categoryFragment.selectedCategoryIndex = adapter.models
            ?.indexOf(holder.getModel<GameTabInfo>()) ?: return
        binding.gamePage.index = 1
        binding.gamePage.showLoading(null, true)
        holder.adapter.notifyDataSetChanged()
    }
}
