package com.lormevio.qygf.ui.act.mine

import android.content.Intent
import android.os.Bundle
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.MineMsgInfo
import com.lormevio.qygf.databinding.ActivityMineMsgCenterBinding
import com.lormevio.qygf.databinding.ItemMineMsgListBinding
import com.sjyaz.qygf.R

/**
 * 消息中心: every message of the user, newest as the server orders them; a tap opens the detail.
 */
class MineMsgCenterActivity : BasicVBActivity<ActivityMineMsgCenterBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        mViewBind.apply {
            tvTitle.text = "消息中心"
            ivBack.setOnClickAction { finish() }
            // The messages come as one list, without categories.
            tabView.hide()
            rvList.linear().setup {
                addType<MineMsgInfo>(R.layout.item_mine_msg_list)
                onBind {
                    val msg = getModel<MineMsgInfo>()
                    getBinding<ItemMineMsgListBinding>().apply {
                        tvName.text = msg.title
                        tvDesc.text = msg.remind
                        tvTime.text = msg.createTime
                        vRedTip.setVisible(!msg.read)
                        webView.hide()
                    }
                }
                onClick(R.id.clItem) {
                    startActivity(
                        Intent(this@MineMsgCenterActivity, MineMsgCenterDetailActivity::class.java)
                            .putExtra("msgId", getModel<MineMsgInfo>().id)
                    )
                }
            }
            state.setEmptyLayout(R.layout.layout_mine_msg_list_empty)
            state.onRefresh {
                scope {
                    val messages = ArrayList<MineMsgInfo>()
                    var page = 1
                    do {
                        val res = Post<ListPageResponse<MineMsgInfo>>("mail/notify-list") {
                            addQuery("page", page)
                            addQuery("limit", 20)
                        }.await()
                        messages.addAll(res.data)
                        page++
                    } while (page <= res.totalPage)
                    if (messages.isEmpty()) {
                        showEmpty()
                    } else {
                        rvList.models = messages
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Opening a message marks it read on the server, so the list is fetched again on return.
        mViewBind.state.showLoading()
    }
}
