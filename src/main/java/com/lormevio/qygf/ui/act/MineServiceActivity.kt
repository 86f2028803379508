/*
 * Shows the customer-service contact details fetched from the server. Refreshing the state layout
 * posts to the merchant-setting endpoint, and on success fills the link, QR code, note and
 * chat-group views; on failure it switches to the error state. The code and URL also go into
 * companion fields.
 */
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
import app.checklink.loadUrl
import app.phone.saveImage
import com.drake.net.utils.scopeDialog
import kotlinx.coroutines.Dispatchers

class MineServiceActivity: BasicSettingVBActivity<ActivityMineServiceBinding>() {
    companion object {
        /**
         * Companion fields are shared by every instance and rewritten on each successful load;
         * they stay empty until the first one.
         */
        var customerServiceCode = ""
        var customerServiceUrl = ""
    }

    private var serverInfo: MineServerRes? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("联系客服")
        // Copied into a local so the refresh and click lambdas capture it directly.
        val mViewBind = this.mViewBind
        mViewBind.state.onRefresh {
            scopeNetLife {
                serverInfo = Post<MineServerRes>("index/merchant-setting").await()
                mViewBind.state.showContent()
                customerServiceCode = StringUtils.nullToEmpty(serverInfo?.customerServiceCode)
                customerServiceUrl = StringUtils.nullToEmpty(serverInfo?.customerServiceUrl)

                // Handlers are only attached after a successful response, and each refresh
                // attaches them again.
                mViewBind.ivServiceLink.setOnClickAction {
                    // Reads the companion field at click time, so it opens the most recently
                    // loaded URL.
                    BasicWebActivity.launch(this@MineServiceActivity, "", customerServiceUrl)
                }

                mViewBind.ivQrCode.loadUrl(customerServiceCode)
                // A long press saves the QR code image to the album.
                mViewBind.ivQrCodeRoot.setOnLongClickListener {
                    // The save runs on the IO dispatcher while scopeDialog shows its dialog.
                    scopeDialog(dispatcher = Dispatchers.IO) {
                        saveImage(customerServiceCode, this@MineServiceActivity, this@MineServiceActivity)
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }
                // The tip is replaced only when a note arrives; otherwise the view keeps its
                // current text.
                if (!serverInfo?.customerServiceNote.isNullOrEmpty()) {
                    mViewBind.tvServiceTip.text = HtmlCompat.fromHtml(
                        StringUtils.nullToEmpty(serverInfo?.customerServiceNote),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                mViewBind.ivChatGroupQrCode.loadUrl(serverInfo?.chatGroupImageUrl)
                //设为false 隐藏分享群按钮
                //设为true  显示分享群按钮
                mViewBind.clChatGroupCodeRoot.setVisible(serverInfo?.isChatGroupVisible() ?: false)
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
