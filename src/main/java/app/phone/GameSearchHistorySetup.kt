/*
 * Configures the search-history RecyclerView adapter in GameSearchActivity. Every
 * GameSearchHistoryInfo row gets item_game_search_history, registered in the interface pool or the
 * type pool depending on what PhoneVoiceSwitchListener.isInterfaceClass reports. Each bound row
 * shows its searchTitle. Tapping a row copies that title into the activity's search field and
 * starts a search.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoder.PhoneVoiceSwitchListener
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameSearchHistoryInfo
import com.lormevio.qygf.databinding.ActivityGameSearchBinding
import com.lormevio.qygf.databinding.ItemGameSearchHistoryBinding
import com.lormevio.qygf.ui.act.GameSearchActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class GameSearchHistorySetup(private val binding: ActivityGameSearchBinding, private val activity: GameSearchActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        // Both branches supply the same layout id, so the only difference is which pool holds the
        // resolver.
        if (PhoneVoiceSwitchListener.isInterfaceClass(adapter, "\$this\$setup", it, "it", GameSearchHistoryInfo::class.java)) {
            adapter.interfacePool.put(GameSearchHistoryInfo::class, GameSearchHistoryInterfaceLayout(R.layout.item_game_search_history))
        } else {
            adapter.typePool.put(GameSearchHistoryInfo::class, GameSearchHistoryTypeLayout(R.layout.item_game_search_history))
        }
        adapter.onBind(GameSearchHistoryBinder(binding, activity))
    }

    /**
     * Returns the layout id it was built with for any model and position.
     */
    class GameSearchHistoryInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(p1: Any, p2: Int) = layout
    }

    /**
     * Same as the interface resolver, but registered in typePool.
     */
    class GameSearchHistoryTypeLayout(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(p1: Any, p2: Int) = layout
    }

    class GameSearchHistoryBinder(private val binding: ActivityGameSearchBinding, private val activity: GameSearchActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(hold: BindingAdapter.BindingViewHolder) {
            // Create the item binding through its static bind(View) on first use; skip binding if it fails
            val itemBinding = if (hold.viewBinding == null) {
                try {
                    val bound = ItemGameSearchHistoryBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, hold.itemView) as? ItemGameSearchHistoryBinding
                    hold.viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                hold.viewBinding as? ItemGameSearchHistoryBinding
            }
            itemBinding?.apply {
                val item = hold.getModel<GameSearchHistoryInfo>()

                tvText.text = item.searchTitle

                // The listener is replaced on each bind, so a recycled row always uses its current
                // model's title.
                root.setOnClickAction { _ ->
                    binding.etSearch.setText(item.searchTitle)
                    // Moves the cursor to the end of the inserted text, so a 6-character title
                    // gives selection index 6.
                    binding.etSearch.setSelection(item.searchTitle.length)
                    activity.startSearch()
                }
            }
        }
    }
}
