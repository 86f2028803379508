/*
 * Sets up a search-results list that mixes two row kinds, String section titles and GameInfo
 * entries, each mapped to its own layout. The onBind block tells the kinds apart by which view
 * binding the row has, not by the model's type. Game rows get an icon, name and type tags, and
 * tapping one opens the game detail screen.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.ImageLoader
import app.phone2.renderGameTypeTags
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ItemGameSearchBinding
import com.lormevio.qygf.databinding.ItemGameSearchListTitleBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier

object GameSearchAdapterSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(
        basicSetup: BindingAdapter,
        recyclerView: RecyclerView,
    ) {
        basicSetup.run {
            // String is a class, not an interface, so only the typePool branch takes effect here.
            if (Modifier.isInterface(String::class.java.modifiers)) {
                interfacePool.put(String::class) {
                    R.layout.item_game_search_list_title
                }
            } else {
                typePool.put(String::class) {
                    R.layout.item_game_search_list_title
                }
            }
            if (Modifier.isInterface(GameInfo::class.java.modifiers)) {
                interfacePool.put(GameInfo::class) {
                    R.layout.item_game_search
                }
            } else {
                typePool.put(GameInfo::class) {
                    R.layout.item_game_search
                }
            }
            onBind {
                // The model is read as Any because one block binds both row kinds. The casts below
                // rely on each layout being registered only for its matching model type.
                val itemData = getModel<Any>()
                val legacyBinding0 =
                    getBindingOrNull<ItemGameSearchBinding>()
                if (legacyBinding0 != null) {
                    val item = itemData as GameInfo
                    legacyBinding0.clRanking.visibility = View.GONE
                    ImageLoader.loadImage(legacyBinding0.ivIcon, item.gameIcon, null, 6)
                    legacyBinding0.tvName.text = item.name
                    legacyBinding0.flexboxLayout.renderGameTypeTags(item.typeData)
                    legacyBinding0.root.setOnClickAction {
                        GameDetailActivity.start(context, item.id)
                    }
                }
                val legacyBinding1 =
                    getBindingOrNull<ItemGameSearchListTitleBinding>()
                if (legacyBinding1 != null) {
                    // Title rows hold a String, which the cast to CharSequence accepts.
                    legacyBinding1.tvTitle.text = itemData as CharSequence
                }
            }
        }
    }
}
