/*
 * Registers GameInfo rows against the item_game layout and binds each row from its model:
 * play-button visibility, name, icon, description, download view, type tags and two click actions.
 * GameListAdapterSetup is handed the adapter and passes every bind to GameItemBinder, whose
 * listeners keep the holder and model of that bind.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadImage
import app.phone2.renderGameTypeTags
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ItemGameBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.sjyaz.qygf.R
import download.bindDownloadView

/**
 * @description 游戏列表 Adapter 设置
 */
object GameListAdapterSetup : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Only models of type GameInfo get this layout; other model types get none from here.
        adapter.addType<GameInfo>(R.layout.item_game)
        adapter.onBind(GameItemBinder)
    }

}

private object GameItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Null when the row's view is not an ItemGameBinding, and then the row is left as it is.
        val binding = holder.getBindingOrNull<ItemGameBinding>()
        binding?.apply {
            val gameInfo = holder.getModel<GameInfo>()
            // The play button is shown only while isPhoneGamePlayValid returns true.
            tvGamePlay.setVisible(gameInfo.isPhoneGamePlayValid())
            tvName.text = gameInfo.name
            ivIcon.loadImage(gameInfo.gameIcon, R.drawable.ic_image_placehodler, 4)
            tvDesc.text = gameInfo.gameTitle
            downloadView.bindDownloadView(holder.context, gameInfo)
            // 标签显示
            flexboxLayout.renderGameTypeTags(gameInfo.typeData)
            // 游戏点击
            gameRoot.setOnClickAction(GameDetailClickListener(holder, gameInfo))
            // 游戏玩点击
            tvGamePlay.setOnClickAction(GamePlayClickListener(holder, gameInfo))
        }
    }

    private class GameDetailClickListener(
        private val holder: BindingAdapter.BindingViewHolder,
        private val gameInfo: GameInfo
    ) : (View) -> Unit {

        override fun invoke(it: View) {
            GameDetailActivity.start(holder.context, gameInfo.id)
        }
    }

    private class GamePlayClickListener(
        private val holder: BindingAdapter.BindingViewHolder,
        private val gameInfo: GameInfo
    ) : (View) -> Unit {

        override fun invoke(it: View) {
            // Passes the whole model as well as its id, unlike the detail screen, which gets only
            // the id.
            PhoneGamePlayActivity.start2(holder.context, gameInfo.id, gameInfo)
        }
    }
}
