/*
 * Binds one game banner page. The image always loads, while the bottom game strip with icon, name,
 * download control and type tags appears only when the game has a non-empty name.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.bean.res.game.GameRecommendBannerInfo
import com.lormevio.qygf.databinding.ItemGameCornerBannerBinding
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BannerViewPager
import download.bindDownloadView
import app.phone2.renderGameTypeTags
import holder.BannerViewHolder
import app.checklink.bindImage

class GameCornerBannerAdapter(val pager: BannerViewPager<GameRecommendBannerInfo>) : com.zhpan.bannerview.a_2<GameRecommendBannerInfo>() {

    override fun b(holder: BannerViewHolder?, data: GameRecommendBannerInfo?) {
        // A null holder or null data leaves the page's views as they were.
        if (holder != null && data != null) {
            ItemGameCornerBannerBinding.bind(holder.itemView).also {
                it.bannerImage.bindImage(data.banner, R.drawable.ic_image_placehodler)
                data.gameData.also { game ->
                    if (game.name.isNotEmpty()) {
                        it.clBottomContent.visibility = View.VISIBLE
                        it.vBottomBg.visibility = View.VISIBLE
                        it.ivIcon.bindImage(game.gameIcon)
                        it.tvName.text = game.name
                        it.downloadView.bindDownloadView(pager.context, game)
                        it.flexboxLayout.renderGameTypeTags(game.typeData)
                    } else {
                        it.vBottomBg.visibility = View.GONE
                        it.clBottomContent.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns the layout whose views ItemGameCornerBannerBinding binds in b.
     */
    override fun c(): Int = R.layout.item_game_corner_banner
}
