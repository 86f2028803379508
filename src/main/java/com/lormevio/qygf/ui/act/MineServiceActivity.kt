package com.lormevio.qygf.ui.act

import android.os.Bundle
import androidx.core.text.HtmlCompat
import common.StringUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.MineServerRes
import com.lormevio.qygf.databinding.ActivityMineServiceBinding
import com.lormevio.qygf.net.error.catchResError
import app.phone2.setOnClickAction
import app.phone2.setVisible
import image.loadUrl
import view.MineServiceLongClickListener

class MineServiceActivity: BasicSettingVBActivity<ActivityMineServiceBinding>() {
    companion object {
        var customerServiceCode = ""
        var customerServiceUrl = ""
    }

    private var serverInfo: MineServerRes? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("联系客服")
        val mViewBind = this.mViewBind
        mViewBind.state.onRefresh {
            scopeNetLife {
                serverInfo = Post<MineServerRes>("index/merchant-setting").await()
                mViewBind.state.showContent()
                customerServiceCode = StringUtils.nullToEmpty(serverInfo?.customerServiceCode)
                customerServiceUrl = StringUtils.nullToEmpty(serverInfo?.customerServiceUrl)

                mViewBind.ivServiceLink.setOnClickAction {
                    BasicWebActivity.launch(this@MineServiceActivity, "", customerServiceUrl)
                }

                mViewBind.ivQrCode.loadUrl(customerServiceCode)
                mViewBind.ivQrCodeRoot.setOnLongClickListener(MineServiceLongClickListener(this@MineServiceActivity))
                if (!serverInfo?.customerServiceNote.isNullOrEmpty()) {
                    mViewBind.tvServiceTip.text = HtmlCompat.fromHtml(
                        StringUtils.nullToEmpty(serverInfo?.customerServiceNote),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                mViewBind.ivChatGroupQrCode.loadUrl(serverInfo?.chatGroupImageUrl)
                //设为false 隐藏分享群按钮
                //设为true  显示分享群按钮
                mViewBind.clChatGroupCodeRoot.setVisible(serverInfo?.isChatGroupVisible ?: false)
                mViewBind.ivChatGroupCodeRoot.setOnClickAction {
                    BasicWebActivity.launch(this@MineServiceActivity, "", serverInfo?.chatGroupLinkUrl)
                }
            }.catch {
                mViewBind.state.showError()
                catchResError(it)
            }
        }.refresh()
    }
}
