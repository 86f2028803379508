/*
 * Shows the user's game gift packs as a paged list, where each row has an icon, name, title,
 * description and receive time, plus a control that copies the gift's code to the clipboard. The
 * list adapter is set up before the page container's refresh callback, because that callback
 * appends rows to it. Each load posts to "game/my-gift" with the container's current page index.
 * Calling showLoading with true at the end runs that callback for the first load.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.game.GameWelfareInfo
import com.lormevio.qygf.databinding.ActivityGameWelfareBinding
import com.lormevio.qygf.databinding.ItemGameWelfareBinding
import com.lormevio.qygf.net.error.catchResError
import com.sjyaz.qygf.R
import app.checklink.ImageLoader
import util.ToastUtils
import app.phone2.setOnClickAction

class GameWelfareActivity : BasicTitleVBActivity<ActivityGameWelfareBinding>() {

    companion object {}

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("礼包")
        setTitleBg(R.drawable.ic_game_welfare_top_bg)
        mViewBind.rvList.linear().setup {
            addType<GameWelfareInfo>(R.layout.item_game_welfare)
            onBind {
                // Rows whose view binding can't be obtained are skipped instead of being filled.
                val binding = getBindingOrNull<ItemGameWelfareBinding>() ?: return@onBind
                val model = getModel<GameWelfareInfo>()

                ImageLoader.loadImage(binding.ivIcon, model.gameIcon)

                binding.tvName.text = model.name
                binding.tvTitle.text = model.gameGiftName
                binding.tvDesc.text = model.remake
                binding.tvReceiveTime.text ="领取时间: ${model.useTime}"

                // The copied text is the gift's code field, which no row view displays.
                binding.tvCopy.setOnClickAction {
                    ToastUtils.copyToClipboard(this@GameWelfareActivity,model.code)
                    ToastUtils.showToast("复制成功")
                }
            }

        }

        mViewBind.page.onEmpty(EmptyViewBinder).onRefresh {
            scopeNetLife {
                val response = Post<ListPageResponse<GameWelfareInfo>>("game/my-gift"){
                    // The index is read when each request is built, so load-more requests send the
                    // container's current index; every page asks for 10 items.
                    addQuery("page",mViewBind.page.index)
                    addQuery("limit","10")
                }.await()
                // More pages remain while the total page count exceeds the current index
                mViewBind.page.addData(response.data) { response.totalPage > mViewBind.page.index }
            }.catch {
                // The container switches to its error view before the error is passed on for
                // reporting.
                mViewBind.page.showError()
                catchResError(it)
            }
        }.showLoading(null, true)
    }
    /**
     * Sets the empty-state text; if the layout has no msg view, the ?. call leaves it unchanged.
     */
    private object EmptyViewBinder : (View, Any?) -> Unit {
        override fun invoke(itemView: View, data: Any?) {
            val msg = itemView.findViewById<TextView>(R.id.msg)
            msg?.text = "暂无礼包"
        }
    }
}
