package app.ui2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.sjyaz.qygf.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * Process-wide holder for the two SDK handles. Each is created on first use and reused by later
 * shares.
 */
object ShareHelper {
    var wxApi: IWXAPI? = null
    private var tencent: Tencent? = null


    /**
     * Safe to call before every share. A handle that already exists is left alone.
     */
    fun initSdk(context: Context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, context.getString(R.string.sdk_wechat_app_id))
            val app_id: String = context.getString(R.string.sdk_wechat_app_id)
            wxApi?.registerApp(app_id)
        }

        if (tencent == null) {
            val app_id: String = context.getString(R.string.sdk_qq_app_id)
            // Only the application context goes into static state, so no Activity is kept alive by
            // these fields. tencent stays null if the QQ app id is empty, so the next call tries
            // again.
            tencent = Tencent.createInstance(app_id, context.applicationContext)
        }

    }


    /**
     * content becomes the target link and imgUrl the image. The summary is always the fixed string
     * resource. Nothing is returned to the caller.
     */
    fun shareToQqOrQzone(activity: Activity, title: String, imgUrl: String, content: String?, isQQ: Boolean) {
        initSdk(activity)
        val bundle = Bundle()
        bundle.putString("targetUrl", content)
        Log.e("ShareHelper", "分享QQ，地址：$content")
        bundle.putString("summary", activity.getString(R.string.tip_share_desc))
        bundle.putString("title", title)


        // Every callback only logs. Success, cancel and error never reach the caller.
        val iUiListener = object : IUiListener {
            override fun onCancel() {
                Log.e("ShareHelper", "onCancel")
            }

            override fun onComplete(p0: Any?) {
                Log.e("ShareHelper", "onComplete p0 = $p0")
            }

            override fun onError(p0: UiError?) {
                Log.e("ShareHelper", "onError p0 = $p0")
            }

            override fun onWarning(p0: Int) {
                Log.e("ShareHelper", "onWarning p0 = $p0")
            }
        }

        // Both branches put req_type 1 (image and text share).
        if (isQQ) {//分享QQ
            bundle.putInt("req_type", 1)
            // QQ gets a single image string here. Qzone puts a list under the same key.
            bundle.putString("imageUrl", "$imgUrl")
            tencent?.shareToQQ(activity, bundle, iUiListener)
        } else {//分享空间
            bundle.putInt("req_type", 1)
            bundle.putStringArrayList("imageUrl", arrayListOf(imgUrl))
            tencent?.shareToQzone(activity, bundle, iUiListener)
        }
    }
}
