/*
 * Drives a screen for two WeChat tasks: linking the account with a SendAuth request and following
 * the official account by opening the WeChat app. onContentInit creates and registers
 * ShareHelper.wxApi, which the bind button later uses, so that setup must run before any click.
 * Each onResume asks the server for the bind status and disables whichever step is already done. A
 * long press on the official-account image goes to SaveImageLongClickListener, and a granted
 * permission result for code 112 writes pendingBitmap through the content resolver.
 */
package com.lormevio.qygf.ui.act

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import app.ui2.ShareHelper
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.res.WxBindStatusRes
import com.lormevio.qygf.databinding.ActivityWechatNoticeBinding
import com.sjyaz.qygf.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import util.ToastUtils
import app.phone.SaveImageLongClickListener
import app.phone2.setOnClickAction
import app.ui2.PackageUtils
import java.util.UUID
import com.lormevio.qygf.net.error.catchResError

class WeChatNoticeActivity : BasicVBActivity<ActivityWechatNoticeBinding>() {

    val permissionRequestCode = 112
    var pendingBitmap: Bitmap? = null

    companion object {}

    override fun onContentInit(bundle: Bundle?) {
        statusBarMode(false)
        // The API object is kept on ShareHelper rather than locally, so it outlives this method
        // and is reachable through ShareHelper.
        ShareHelper.wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.sdk_wechat_app_id), true)
        ShareHelper.wxApi?.registerApp(getString(R.string.sdk_wechat_app_id))

        mViewBind.run {
            ivBack.setOnClickAction {
                finish()
            }

            tvBindWx.setOnClickAction {
                // Both buttons check for the WeChat package first and only show a toast when it is
                // missing.
                if (!PackageUtils.isInstalled("com.tencent.mm")) {
                    ToastUtils.toast((BasicApp.context.getString(R.string.tip_install_wechat)))
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // Each auth request gets a fresh random UUID as its state value.
                    req.state = UUID.randomUUID().toString()
                    ShareHelper.wxApi?.sendReq(req)
                }
            }

            tvBindWxOfficial.setOnClickAction {
                if (!PackageUtils.isInstalled("com.tencent.mm")) {
                    ToastUtils.toast((BasicApp.context.getString(R.string.tip_install_wechat)))
                } else {
                    PackageUtils.launchApp("com.tencent.mm")
                }
            }

            ivWechatOfficial.setOnLongClickListener(SaveImageLongClickListener(mViewBind,this@WeChatNoticeActivity))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array counts as a denial, and only the first result is
            // checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Nothing is saved if no bitmap was stored before the permission result arrived.
                pendingBitmap?.let {
                    androidx.media.a_2.c.g(contentResolver, it)
                }
            } else {
                Toast.makeText(this, "保存图片需要存储权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        scopeNetLife {
            val res = Post<WxBindStatusRes>("wxapi/get-bind-status").await()
            mViewBind.run {
                // A true flag disables both the row and its button, so a finished step cannot be
                // started again, and the labels switch from the to-do texts to the done texts.
                val isBind = res.isBindWx
                clWxBind.isEnabled = !isBind
                tvBindWx.isEnabled = !isBind
                tvBindWxStatus.text = if (isBind) "已达成" else "未达成"
                tvBindWx.text = if (isBind) "已绑定" else "去绑定"

                val isOfficial = res.isBindWxOfficial
                clWxOfficialBind.isEnabled = !isOfficial
                tvBindWxOfficial.isEnabled = !isOfficial
                tvBindWxOfficialStatus.text = if (isOfficial) "已达成" else "未达成"
                tvBindWxOfficial.text = if (isOfficial) "已关注" else "去关注"
            }
        }.catch {
            catchResError(it)
        }
    }
}
