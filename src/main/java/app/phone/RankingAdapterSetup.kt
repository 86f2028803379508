/*
 * Sets up a ranking list adapter for GameInfo rows. It registers the item layout, then on each
 * bind fills in the rank badge, icon, name and type tags, and a click that opens the game's detail
 * screen. The map passed in supplies badge images keyed by zero-based position.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadImage
import app.phone2.renderGameTypeTags
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ItemGameSearchBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

internal class RankingAdapterSetup(
    private val rankingIconMap: Map<Int, Int>
) : Lambda<Unit>(2), Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        ranking: BindingAdapter,
        recycler: RecyclerView
    ) {
        // Register the item layout in the pool that matches the kind of model type
        if (Modifier.isInterface(GameInfo::class.java.modifiers)) {
            ranking.interfacePool.put(typeOf<GameInfo>()) { R.layout.item_game_search }
        } else {
            ranking.typePool.put(typeOf<GameInfo>()) { R.layout.item_game_search }
        }
        ranking.onBind {
            // If this holder has no ItemGameSearchBinding, the row is left unbound.
            val rankingItemBinding = getBindingOrNull<ItemGameSearchBinding>() ?: return@onBind
            val rankingItem = getModel<GameInfo>()
            // The first three positions show a ranking icon, the rest a number
            if (layoutPosition < 3) {
                // A position missing from the map falls back to resource 0, which leaves the image
                // empty.
                rankingItemBinding.ivRanking.setImageResource(rankingIconMap[layoutPosition] ?: 0)
                // Rows are recycled, so text left over from a numbered row must be cleared.
                rankingItemBinding.tvRanking.text = ""
                rankingItemBinding.ivHot.visibility = View.VISIBLE
            } else {
                // Positions start at zero, so position 3 shows 4.
                rankingItemBinding.tvRanking.text = (layoutPosition + 1).toString()
                rankingItemBinding.ivRanking.setImageResource(0)
                rankingItemBinding.ivHot.visibility = View.GONE
            }
            rankingItemBinding.ivIcon.loadImage(rankingItem.gameIcon)
            rankingItemBinding.tvName.text = rankingItem.name
            rankingItemBinding.flexboxLayout.renderGameTypeTags(rankingItem.typeData)
            rankingItemBinding.root.setOnClickAction {
                // The click opens the game that was bound when this listener was set.
                GameDetailActivity.start(context, rankingItem.id)
            }
        }
    }
}
