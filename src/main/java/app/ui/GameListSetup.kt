/*
 * Sets up a game list adapter: it registers the vertical game item layout for GameInfo models,
 * then fills each row's name and icon and makes a tap on the row open that game's detail screen.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadUrl
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ItemGameVerticalBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.sjyaz.qygf.R
import kotlin.reflect.typeOf

object GameListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        // Interface types are registered in interfacePool and concrete classes in typePool, so the
        // layout is found whichever way GameInfo is declared.
        when (GameInfo::class.java.isInterface) {
            true -> adapter.interfacePool.put(typeOf<GameInfo>()) { R.layout.item_game_vertical }
            false -> adapter.typePool.put(typeOf<GameInfo>()) { R.layout.item_game_vertical }
        }
        adapter.onBind {
            // Rows whose binding is not ItemGameVerticalBinding are skipped.
            val binding = getBindingOrNull<ItemGameVerticalBinding>() ?: return@onBind
            val item = getModel<GameInfo>()
            binding.tvText.text = item.name
            binding.ivIcon.loadUrl(item.gameIcon)
            // Each row's own item is captured, so a tap opens the detail for that row's id.
            binding.root.setOnClickAction { GameDetailActivity.start(context, item.id) }
        }
    }
}
