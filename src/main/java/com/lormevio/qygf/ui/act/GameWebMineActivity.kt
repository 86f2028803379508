/*
 * Shows a paged list of the user's web games, each row with an icon, a name and at most two
 * coloured type tags, and opens a game when its row is tapped. The page layout owns the empty,
 * error and loading states, and setRv links it to the recycler set up below. Each refresh fetches
 * the page at page.index through GameWebListTask on a background dispatcher. addData then appends
 * the results and decides whether more pages can load.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withDefault
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.game.GameWebGame
import com.lormevio.qygf.bean.res.game.GameWebTypeData
import com.lormevio.qygf.databinding.ActivityGameWebMineBinding
import com.lormevio.qygf.databinding.ItemGameTypeTagBinding
import com.lormevio.qygf.databinding.ItemGameWebMoreBinding
import com.lormevio.qygf.net.error.catchResError
import com.sjyaz.qygf.R
import app.phone2.GameWebListTask
import app.phone2.setOnClickAction
import app.checklink.load
import util.ToastUtils
import common.StringUtils

class GameWebMineActivity:BasicTitleVBActivity<ActivityGameWebMineBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("我的小游戏")
        statusBarMode(false)

        setTopBg(R.drawable.ic_game_web_top_bg)

        mViewBind.run {


            // Both this button and the jump button in the empty layout simply finish this screen.
            tvMore.setOnClickAction {
                finish()
            }

            page.emptyLayout = R.layout.layout_game_web_mine_list_empty
            // The lookup uses a safe call, so an empty layout without tvJump is tolerated.
            page.onEmpty {
                findViewById<View>(R.id.tvJump)?.setOnClickListener {
                    finish()
                }
            }
            page.setRv(rvGameList)

            rvGameList.linear().setup {
                addType<GameWebGame>(R.layout.item_game_web_more)

                onBind {
                    // getBindingOrNull gives null when the row's view doesn't match this binding
                    // type, and such a row is left unbound.
                    val binding = getBindingOrNull<ItemGameWebMoreBinding>()
                    if (binding != null) {
                        val item = getModel<GameWebGame>()
                        binding.run {
                            ivIcon.load(item.gameIcon)
                            tvName.text = item.name
                            flexboxLayout.run {
                               item.gameTypeData.run {
                                   // Rows are recycled, so old tags are cleared first; without
                                   // this, tags from a previously bound game would pile up.
                                   flexboxLayout.removeAllViews()
                                   if(this.isNotEmpty()){
                                       flexboxLayout.removeAllViews()
                                       val subList : List<GameWebTypeData>

                                       // Only the first two types become tags: five types yield
                                       // tags for indices 0 and 1, while a single type yields just
                                       // that one.
                                       if(this.size > 2){
                                           subList = this.subList(0,2)
                                       }else{
                                           subList = this
                                       }
                                       for(pos in subList){
                                           val buildType = ItemGameTypeTagBinding.inflate(LayoutInflater.from(flexboxLayout.context)).root
                                           buildType.text = pos.name

                                           val layoutParams = FlexboxLayout.LayoutParams(
                                               FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                               FlexboxLayout.LayoutParams.WRAP_CONTENT
                                           )

                                           // One colour drives both the text and the 0.5dp stroke
                                           // of the 4dp-rounded background, so each tag's border
                                           // matches its text.
                                           val colorRes = pos.getColorRes()
                                           val drawable = DrawableCreator.Builder()
                                               .setCornersRadius(ToastUtils.dp(4f))
                                               .setStrokeColor(colorRes)
                                               .setStrokeWidth(ToastUtils.dp(0.5f))
                                               .build()
                                           buildType.setTextColor(colorRes)
                                           buildType.setBackgroundDrawable(drawable)
                                           buildType.layoutParams = layoutParams
                                           // NOWRAP keeps all tags on a single line instead of
                                           // wrapping.
                                           flexboxLayout.flexWrap = FlexWrap.NOWRAP
                                           flexboxLayout.addView(buildType)
                                       }

                                   }
                                }
                            }
                            root.setOnClickAction {
                                // The game opens only when the URL is non-empty and passes
                                // isValidUrl; otherwise a toast reports the bad address.
                                if(item.gameUrl.isNotEmpty() && StringUtils.isValidUrl(item.gameUrl)) {
                                    GameWebActivity.start(this@GameWebMineActivity, item)
                                }else{
                                    ToastUtils.showToast("游戏地址异常")
                                }
                            }
                        }
                    }
                }
            }

            page.onRefresh{
                scopeNetLife {
                    // The index is captured before the background call, so the request and the
                    // hasMore check refer to the same page.
                    val index = page.index
                    val response = withDefault { GameWebListTask.run(this, index) }
                    // The lambda tells whether more pages exist: with totalPage 3, index 2 allows
                    // loading more and index 3 stops it.
                    page.addData(response.data) { response.totalPage > page.index }
                }.catch {
                    // 处理请求错误
                    page.showError()
                    // After the error state is shown, catchResError handles the failure.
                    catchResError(it)
                }
            }.showLoading()
        }
    }

}
