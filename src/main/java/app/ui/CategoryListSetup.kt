package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameTabInfo
import com.lormevio.qygf.databinding.FragmentGameCategoryBinding
import com.lormevio.qygf.databinding.ItemGameCategoryIdBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class CategoryListSetup(
    private val fragment: GameCategoryFragment,
    private val categoryBinding: FragmentGameCategoryBinding
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<GameTabInfo>(R.layout.item_game_category_id)
        adapter.onBind {
            // The item binding is created by reflection on first bind and then cached on the holder
            val binding: ItemGameCategoryIdBinding? = if (viewBinding == null) {
                try {
                    val bound = ItemGameCategoryIdBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemGameCategoryIdBinding
                    viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                viewBinding as? ItemGameCategoryIdBinding
            }
            if (binding != null) {
                val model = getModel<GameTabInfo>()
                binding.tvText.text = model.gameTypeName
                val position = layoutPosition
                val selected = fragment.selectedCategoryIndex
                // Neighbours of the selected item get rounded corners, e.g. with 3 selected, item
                // 2 is rounded bottom-right and item 4 top-right.
                binding.tvText.setBackgroundResource(
                    when (position) {
                        selected -> R.drawable.shape_bg_white_category_checked
                        selected - 1 -> R.drawable.shape_bg_botttom_right_radius
                        selected + 1 -> R.drawable.shape_bg_top_right_radius
                        else -> R.drawable.shape_bg_white_category_normal
                    }
                )
                binding.tvText.setTextColor(
                    if (layoutPosition == fragment.selectedCategoryIndex)
                        fragment.resources.getColor(R.color.theme_txt_color_main)
                    else
                        fragment.resources.getColor(R.color.color_656565)
                )
                binding.tvText.paint.isFakeBoldText = layoutPosition == fragment.selectedCategoryIndex
                // A new listener is attached on every bind, so it always uses the current holder.
                binding.root.setOnClickListener(
                    CategoryTabClickListener(adapter, this, fragment, categoryBinding)
                )
            }
        }
    }
}
