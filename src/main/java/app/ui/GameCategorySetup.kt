/*
 * Registers the game-category row layout for GameInfo models on a BRV BindingAdapter, then fills
 * each bound row from its GameInfo. Each row shows the icon, name, gameTitle subtitle, type tags
 * and download button, and a row click opens GameDetailActivity for that game's id.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.checklink.ImageLoader
import app.phone2.renderGameTypeTags
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ItemGameCategoryBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.sjyaz.qygf.R
import download.bindDownloadView
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * 分类游戏列表Adapter（item_game_category.xml）。
 */

object GameCategorySetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // An interface type goes to interfacePool and a concrete class to typePool; in both cases
        // GameInfo maps to item_game_category.
        if (Modifier.isInterface(GameInfo::class.java.modifiers)) {
            adapter.interfacePool[typeOf<GameInfo>()] = { R.layout.item_game_category }
        } else {
            adapter.typePool[typeOf<GameInfo>()] = { R.layout.item_game_category }
        }
        adapter.onBind {
            // A row whose binding is not an ItemGameCategoryBinding is left unfilled.
            val binding = getBindingOrNull<ItemGameCategoryBinding>() ?: return@onBind
            val item = getModel<GameInfo>()
            ImageLoader.load(binding.ivIcon, item.gameIcon)
            binding.tvName.text = item.name
            binding.tvDesc.text = item.gameTitle
            binding.flexboxLayout.renderGameTypeTags(item.typeData)
            binding.downloadView.bindDownloadView(context, item)
            binding.gameRoot.setOnClickAction {
                GameDetailActivity.start(context, item.id)
            }
        }
    }
}
