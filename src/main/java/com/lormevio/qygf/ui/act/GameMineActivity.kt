/*
 * Shows the user's game history as a paged, refreshable list, plus a horizontal strip of
 * recommended games. Each refresh starts the history request and the recommendation request
 * together, then awaits the history page, then the recommendations, then loads the phone instances
 * into phoneInstances. The install button on each row reads that field. Swipe-to-delete posts a
 * removal request, reloads the list and may pause the game's download.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ActivityGameMineBinding
import com.lormevio.qygf.databinding.ItemGameMineBinding
import com.lormevio.qygf.databinding.ItemGameRecommendBinding
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.widgets.SwipeItemLayout
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import com.sjyaz.qygf.R
import app.ui.GameCloudPhoneListDialog
import download.bindDownloadView
import app.checklink.load
import app.ui2.CommonDialogs
import app.phone2.setOnClickAction
import app.phone2.loadPhoneInstances
import app.phone2.renderGameTypeTags

class GameMineActivity : BasicTitleVBActivity<ActivityGameMineBinding>() {

    /**
     * Stays null until the first refresh reaches loadPhoneInstances, so a tap on install before
     * then opens the empty-tip dialog.
     */
    private var phoneInstances: List<PhoneInstance>? = null

    companion object {}

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("我的游戏")
        setTitleBg(R.drawable.ic_game_mine_top_bg)
        mViewBind.page.apply {
            loadingLayout = R.layout.layout_loading
            emptyLayout = R.layout.layout_game_mine_list_empty
            // Wires the jump button each time the empty layout is shown.
            onEmpty {
                findViewById<View>(R.id.tvJump)?.setOnClickListener {
                    // 去游戏: the game tab of home
                    HomeActivity.launcher.start(this@GameMineActivity, 2)
                }
            }
            rv = mViewBind.rvGameList
            onRefresh {
                // Both Post calls are created before either await, so the two requests run at the
                // same time.
                scopeNetLife {
                    val list = Post<ListPageResponse<GameInfo>>("game/get-game-log") {
                        addQuery("type", "0")
                        addQuery("page", index)
                        addQuery("limit", "10")
                    }

                    val suggest = Post<ListPageResponse<GameInfo>>("game/search-game") {
                        addQuery("page", "1")
                        addQuery("limit", "5")
                    }

                    // If this await throws, the recommendation and phone-instance steps are
                    // skipped and the catch block below runs.
                    val listData = list.await()
                    // The lambda decides whether another page can load: with totalPage 3, index 2
                    // allows more, while index 3 stops paging.
                    addData(listData.data) {
                        listData.totalPage > index
                    }
                    // The recommendation list is optional; its failure must not fail the page
                    runCatching {
                        val suggestData = suggest.await()
                        // An empty result leaves the strip in whatever visibility it already had;
                        // it is only ever made visible here.
                        if (suggestData.data.isNotEmpty()) {
                            mViewBind.llGameRecommend.visibility = View.VISIBLE
                            mViewBind.rvGameRecommendList.models = suggestData.data
                        }
                    }

                    // Runs only after the history page succeeded, so a failed refresh keeps the
                    // previous phoneInstances.
                    loadPhoneInstances { phoneInstances = listOfNotNull(it) }
                }.catch {
                    showError()
                    catchResError(it)
                }
            }.showLoading(refresh = true)
        }

        // Lets rows slide aside to expose flDelete; without it the delete button stays hidden.
        mViewBind.rvGameList.addOnItemTouchListener(SwipeItemLayout.TouchListener(this))

        mViewBind.rvGameList.linear().setup {
            addType<GameInfo>(R.layout.item_game_mine)

            onBind {
                // Skips binding when the holder's binding is not an item_game_mine binding.
                val binding = getBindingOrNull<ItemGameMineBinding>() ?: return@onBind
                val model = getModel<GameInfo>()
                binding.tvName.text = model.name
                binding.ivIcon.load(model.gameIcon, R.drawable.ic_image_placehodler)
                binding.tvDesc.text = model.gameTitle
                binding.downloadView.bindDownloadView(context, model)
                binding.flexboxLayout.renderGameTypeTags(model.typeData)
                binding.flDelete.setOnClickAction {
                    scopeDialog {
                        Post<MutableList<EmptyBean>>("game/del-game-log") {
                            addQuery("game_id", model.id)
                        }.await()
                        // The list is reloaded only after the delete request succeeds; a failure
                        // goes to catchResError and leaves the list as it was.
                        mViewBind.page.refreshing()
                        // Looks up the download by the game's Android URL; no entry means nothing
                        // to pause.
                        val state = DownloadManager.getDownloadInfo(model.androidDownloadUrl)
                        state?.let {
                            if (it.state != 90) {
                                // mainHandler is nullable, so when it is null no pause is
                                // scheduled; otherwise the pause runs 500 ms later.
                                DownloadManager.mainHandler
                                    ?.postDelayed({ DownloadManager.pauseDownload(it) }, 500)

                            }
                        }
                    }.catch {
                        catchResError(it)
                    }
                }
                binding.tvCpInstall.setOnClickAction {
                    // Covers both a not-yet-loaded field and an empty result, each leading to the
                    // goods page offer.
                    if (phoneInstances.isNullOrEmpty()) {
                        CommonDialogs.showEmptyTipDialog(this@GameMineActivity) {
                            PhoneGoodsActivity.launch(this@GameMineActivity)
                        }
                    } else {
                        GameCloudPhoneListDialog(phoneInstances, model).show(supportFragmentManager, "phoneList")
                    }
                }
                binding.gameRoot.setOnClickAction {
                    GameDetailActivity.start(context, model.id)
                }
            }
        }
        // Keys 0 to 2 match the possible results of layoutPosition % 3 below.
        val bgResIds = HashMap<Int, Int>().apply {
            this[0] = R.drawable.ic_game_recommend_bg_1
            this[1] = R.drawable.ic_game_recommend_bg_2
            this[2] = R.drawable.ic_game_recommend_bg_3
        }
        mViewBind.rvGameRecommendList.linear(RecyclerView.HORIZONTAL).setup {
            addType<GameInfo>(R.layout.item_game_recommend)
            onBind {
                val binding = getBindingOrNull<ItemGameRecommendBinding>() ?: return@onBind
                val model = getModel<GameInfo>()
                // Cycles three backgrounds by position: position 4 gives 1, so bg_2 is used. A
                // position of -1 gives -1, which misses the map and falls back to bg_1.
                val idx = layoutPosition % 3
                val bg = bgResIds[idx] ?: R.drawable.ic_game_recommend_bg_1
                binding.ivBg.setBackgroundResource(bg)
                binding.ivIcon.load(model.gameIcon)

                binding.flexboxLayout.renderGameTypeTags(model.typeData)
                binding.tvName.text = model.name
                binding.downloadView.bindDownloadView(context, model)
                binding.gameRoot.setOnClickAction {
                    GameDetailActivity.start(context, model.id)
                }
            }
        }
    }
}
