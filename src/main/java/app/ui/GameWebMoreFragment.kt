/*
 * Presents a bottom dialog for sharing one game, showing its name, its icon and a horizontal row
 * of five share targets. It can send a web-page message to WeChat. The thumbnail is loaded in a
 * network scope started with the views, and until it is set, shares carry no thumbnail. The window
 * is restyled on each resume so that it sits full width at the bottom.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.game.GameWebGame
import com.lormevio.qygf.databinding.FragmentGameWebMoreBinding
import com.sjyaz.qygf.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import app.phone2.setOnClickAction
import app.checklink.load
import app.ui2.ShareHelper
import util.ToastUtils
import java.io.ByteArrayOutputStream
import ui.base.fragment.BaseViewBindingFragment

class GameWebMoreFragment(val game: GameWebGame) :
    BaseViewBindingFragment<FragmentGameWebMoreBinding>() {

    companion object {
        /**
         * The WeChat session scene, for sharing into a chat.
         */
        const val defaultScene = SendMessageToWX.Req.WXSceneSession
    }

    private var shareTargets = arrayListOf(
        ShareItem("微信好友", R.drawable.ic_share_wx),
        ShareItem("朋友圈", R.drawable.ic_share_wx_post),
        ShareItem("QQ好友", R.drawable.ic_share_qq),
        ShareItem("QQ空间", R.drawable.ic_share_qq_zone),
        ShareItem("复制链接", R.drawable.ic_share_copy_link)
    )
    /**
     * Null until something assigns it; shareToWeChat then sends no thumbnail.
     */
    var shareThumb: Bitmap? = null

    override fun initViews() {
        scopeNetLife {
            loadGameIcon()
        }
        binding.run {
            tvName.text = game.name
            ivIcon.load(game.gameIcon)
            tvNegative.setOnClickAction {
                dismiss()
            }
            // Targets are told apart by their row position, so shareTargets keeps its order.
            rvList.linear(RecyclerView.HORIZONTAL).dividerSpace(ToastUtils.dp2px(22))
                .setup(ShareListSetup(this@GameWebMoreFragment)).models = shareTargets
        }
    }

    /**
     * Builds a web-page message titled with the game name, with a string resource as its
     * description. It adds the thumbnail as PNG bytes when one is present and sends the message to
     * the given scene through ShareHelper's API. If that API is null, nothing is sent.
     */
    fun shareToWeChat(holder: BindingAdapter.BindingViewHolder, scene: Int) {
        val context = holder.context
        val gameName = game.name
        // The local copy keeps the null check and the compress call on the same bitmap.
        val shareThumb = shareThumb
        val buildShareUrl = buildShareUrl()

        // The SDK is set up before wxApi is read below.
        ShareHelper.initSdk(context)

        val msg: WXMediaMessage
        val stringBuilder: StringBuilder
        // 创建一个 WXWebpageObject 对象，并设置网页地址
        val webpage = WXWebpageObject()
        webpage.webpageUrl = buildShareUrl
        stringBuilder = StringBuilder()
        stringBuilder.append("分享微信，地址：")
        stringBuilder.append(webpage.webpageUrl)
        Log.e("ShareHelper", stringBuilder.toString())
        // 用网页对象创建 WXMediaMessage，并设置标题和描述
        msg = WXMediaMessage(webpage)
        msg.description = context.getString(R.string.tip_share_desc)
        msg.title = gameName
        shareThumb?.run {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument has no effect here.
            shareThumb.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()
            // 关闭字节流
            try {
                baos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 将字节数组设置到WXMediaMessage对象中
            msg.thumbData = byteArray
        }

        // 创建一个 SendMessageToWX.Req 对象，并设置消息和场景
        val req = SendMessageToWX.Req()
        // The timestamp makes each request's transaction tag distinct.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        // 使用微信开放平台 SDK 发送消息
        val api = ShareHelper.wxApi
        api?.sendReq(req)
    }

    /**
     * Joins a base address with a promotion path carrying the game's id in its string form.
     */
    fun buildShareUrl(): String {
        val now = if ("2" == "2") {
            "https://share-a.example/"
        } else {
            "https://share-b.example/"
        }
        return now + "game/promotion?id=%s".format(game.id.toString())
    }

    override fun initListeners() {

    }

    override fun onResume() {
        super.onResume()
        // The window exists only after the dialog is created, so the styling is done here.
        dialog?.run {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.bottomToTopAnim)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
