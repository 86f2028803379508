package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.sjyaz.qygf.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.open.TDialog
import java.io.File
import java.net.URLEncoder
import java.util.Objects
import org.json.JSONObject

/**
 * Process-wide holder for the two SDK handles. Each is created on first use and reused by later
 * shares.
 */
object ShareHelper {
    private var wxApi: IWXAPI? = null
    private var tencent: d8.c_2? = null


    /**
     * Safe to call before every share. A handle that already exists is left alone. tencent stays
     * null if the QQ app id is empty or d8.c_2.b(context2, app_id) returns false, so the next call
     * tries again.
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
            // these fields.
            val context2: Context = context.applicationContext
            // The lock is on the class because d8.c_2.b is a shared static. Without it, two
            // callers could each build and assign their own instance.
            synchronized(d8.c_2::class.java) {
                a8.g_2.b = context2.applicationContext
                z7.a_2.f("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + app_id)
                if (TextUtils.isEmpty(app_id)) {
                    z7.a_2.c("openSDK_LOG.Tencent", "appId should not be empty!")
                } else {
                    val instancetemp: d8.c_2? = d8.c_2.b
                    if (null == instancetemp) {
                        d8.c_2.b = d8.c_2(app_id, context2)
                    } else {
                        // The existing instance is replaced only when its app id differs. e() is
                        // called on the old instance before the new one is stored.
                        if (!app_id.equals(instancetemp.c())) {
                            d8.c_2.b.e()
                            d8.c_2.b = d8.c_2(app_id, context2)
                        }
                    }

                    // tencent is assigned only when this check passes. Otherwise both share
                    // branches below skip silently through tencent?.apply.
                    if (d8.c_2.b(context2, app_id)) {
                        d8.c_2.a("createInstance", "appid", app_id)
                        val appConfig: a8.h_2 = a8.h_2.b(context2, app_id)
                        val manager: x7.e_2 = x7.e_2.a()
                        manager.a_5 = appConfig
                        manager.c()
                        z7.a_2.f("openSDK_LOG.Tencent", "createInstance()  -- end")
                        tencent = d8.c_2.b
                    }
                }
            }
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
        val iUiListener = object : d8.b_2 {
            override fun a() {
                Log.e("ShareHelper", "onCancel")
            }

            override fun b(p0: Any?) {
                Log.e("ShareHelper", "onComplete p0 = $p0")
            }

            override fun c(p0: d8.d_2?) {
                Log.e("ShareHelper", "onError p0 = $p0")
            }

            fun onWarning(p0: Int) {
                Log.e("ShareHelper", "onWarning p0 = $p0")
            }
        }

        // Both branches put req_type 1, so the Qzone path below always takes the type-1 case and
        // sets b to "1".
        if (isQQ) {//分享QQ
            bundle.putInt("req_type", 1)
            // QQ gets a single image string here. Qzone puts a list under the same key.
            bundle.putString("imageUrl", "$imgUrl")

            tencent?.apply {
                z7.a_2.f("openSDK_LOG.Tencent", "shareToQQ()")
                d8.c_2.a("shareToQQ")
                val qqShare = v7.c_2(this.a_5.a_5)
                // TextUtils.isEmpty(null) returns true, so onWarning(-19) runs on every QQ share.
                // An AbstractMethodError from it is caught and logged.
                if (TextUtils.isEmpty(null)) {
                    try {
                        iUiListener.onWarning(-19)
                    } catch (e: AbstractMethodError) {
                        z7.a_2.d("openSDK_LOG.Tencent", "onWarning AbstractMethodError", e)
                    }
                }
                qqShare.h(activity, bundle, iUiListener)
            }
        } else {//分享空间
            bundle.putInt("req_type", 1)
            bundle.putStringArrayList("imageUrl", arrayListOf(imgUrl))
            tencent?.apply {
                z7.a_2.f("openSDK_LOG.Tencent", "shareToQzone()")
                d8.c_2.a("shareToQzone")
                val qZoneShare = v7.d_2(this.a_5.a_5)
                z7.a_2.f("openSDK_LOG.QzoneShare", "shareToQzone() -- start")
                // Everything below runs only when c9.e_2.d returns false.
                if (!c9.e_2.d("openSDK_LOG.QzoneShare", iUiListener)) {
                    var title: String? = bundle.getString("title")
                    var summary: String? = bundle.getString("summary")
                    val targetUrl: String? = bundle.getString("targetUrl")
                    val miniAppId: String? = bundle.getString("mini_program_appid")
                    val miniPath: String? = bundle.getString("mini_program_path")
                    val imageList: ArrayList<String>? = bundle.getStringArrayList("imageUrl")
                    // A name longer than 20 characters is cut to 20 plus "...". A 25-character
                    // name becomes 23 characters. When a8.l_2.e gives null, the bundle's "appName"
                    // is used instead.
                    var appName: String? = a8.l_2.e(activity)
                    if (null == appName) {
                        appName = bundle.getString("appName")
                    } else if (appName.length > 20) {
                        appName = appName.substring(0, 20) + "..."
                    }
                    val shareKeyType: Int = bundle.getInt("req_type")
                    z7.a_2.c("openSDK_LOG.QzoneShare",
                            "shareToQzone() get SHARE_TO_QZONE_KEY_TYPE: $shareKeyType")

                    if (shareKeyType == 5) {
                        qZoneShare.b = "2"
                    } else {
                        qZoneShare.b = "1"
                    }

                    // c decides whether targetUrl is checked below. d decides whether an empty
                    // title is rejected.
                    when (shareKeyType) {
                        1 -> {
                            z7.a_2.c("openSDK_LOG.QzoneShare",
                                    "-->shareToQzone, SHARE_TO_QZONE_TYPE_IMAGE_TEXT needTitle = true")
                            qZoneShare.c = true
                            qZoneShare.d = true
                        }
                        5 -> {
                            iUiListener.c(d8.d_2(-5, "请选择支持的分享类型", null))
                            z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone() error--end" +
                                    "请选择支持的分享类型")
                            val reporter = y7.f_2.a()
                            val reportAppId = qZoneShare.a_5.a_5
                            SystemClock.elapsedRealtime()
                            Objects.requireNonNull(reporter)
                            return
                        }
                        7 -> {
                            if (TextUtils.isEmpty(miniAppId) || TextUtils.isEmpty(miniPath)) {
                                iUiListener.c(d8.d_2(-5, "传入参数有误!", "appid or path empty."))
                            }
                            qZoneShare.d = false
                            qZoneShare.c = false
                        }
                        else -> {
                            // If title and summary are both empty and there is an image, no link
                            // is required. With no image, the title is set to "来自" + appName +
                            // "的分享" and a link becomes required.
                            if (a8.l_2.v(title) && a8.l_2.v(summary)) {
                                if (imageList != null && imageList.size != 0) {
                                    qZoneShare.c = false
                                } else {
                                    title = "来自" + appName + "的分享"
                                    qZoneShare.c = true
                                }
                            } else {
                                qZoneShare.c = true
                            }
                            z7.a_2.c("openSDK_LOG.QzoneShare", "-->shareToQzone, default needTitle = true, shareType = "
                                    + shareKeyType)
                            qZoneShare.d = true
                        }
                    }

                    // This storage check runs before any link or title validation.
                    if (!a8.l_2.j() && a8.l_2.z(activity, "4.5.0")) {
                        iUiListener.c(d8.d_2(-6, "分享图片失败，检测不到SD卡!", null))
                        z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone() sdcard is null--end")
                        val reporter = y7.f_2.a()
                        val reportAppId = qZoneShare.a_5.a_5
                        SystemClock.elapsedRealtime()
                        Objects.requireNonNull(reporter)
                        return
                    }


                    if (qZoneShare.c) {
                        if (TextUtils.isEmpty(targetUrl)) {
                            iUiListener.c(d8.d_2(-5, "targetUrl为必填项，请补充后分享", null))
                            z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl null error--end")
                            val reporter = y7.f_2.a()
                            val reportAppId = qZoneShare.a_5.a_5
                            SystemClock.elapsedRealtime()
                            Objects.requireNonNull(reporter)
                            return
                        } else if (!a8.l_2.B(targetUrl)) {
                            iUiListener.c(d8.d_2(-5, "targetUrl有误", null))
                            z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl error--end")
                            val reporter = y7.f_2.a()
                            val reportAppId = qZoneShare.a_5.a_5
                            SystemClock.elapsedRealtime()
                            Objects.requireNonNull(reporter)
                            return
                        }
                    }

                    if (qZoneShare.d && a8.l_2.v(title)) {
                        iUiListener.c(d8.d_2(-6, "title不能为空!", null))
                        z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone() title is null--end")
                        val reporter = y7.f_2.a()
                        val reportAppId = qZoneShare.a_5.a_5
                        SystemClock.elapsedRealtime()
                        Objects.requireNonNull(reporter)
                        return
                    }

                    // 检测标题限制长度，超长截取
                    if (!a8.l_2.v(title)) {
                        // The shortened title is written back because the later branches read from
                        // the bundle, not from this local variable.
                        if (title!!.length > 200) {
                            title = a8.l_2.f(title, 200)
                            bundle.putString("title", title)
                        }
                    }
                    // 摘要超过长度截取
                    if (!a8.l_2.v(summary)) {
                        if (summary!!.length > 600) {
                            summary = a8.l_2.f(summary, 600)
                            bundle.putString("summary", summary)
                        }
                    }
                    if (!TextUtils.isEmpty(appName)) {
                        bundle.putString("appName", appName)
                    }
                    // The list is filtered in place. The i-- after removeAt makes the next pass
                    // read the element that shifted down. For [bad, good], index 0 is removed, i
                    // returns to 0, and "good" is read. If every entry is removed, the share fails
                    // here.
                    if (imageList != null && imageList.size != 0) {
                        var i = 0
                        while (i < imageList.size) {
                            // 过滤非法的路径
                            val imageUrl: String? = imageList[i]
                            if (!a8.l_2.B(imageUrl) && !a8.l_2.C(imageUrl)) {
                                imageList.removeAt(i)
                                i--
                            }
                            i++
                        }
                        if (imageList.size == 0) {
                            iUiListener.c(d8.d_2(-6, "非法的图片地址!", null))
                            z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end")
                            val reporter = y7.f_2.a()
                            val reportAppId = qZoneShare.a_5.a_5
                            SystemClock.elapsedRealtime()
                            Objects.requireNonNull(reporter)
                            return
                        }
                        // The filtered list is stored back so the later branches see only valid
                        // entries.
                        bundle.putStringArrayList("imageUrl", imageList)
                    }
                    // There are three routes. When z(activity, "4.6.0") is false, a share URI is
                    // built. When j_2.f places the version below 4.2.0 or at or above 4.6.0,
                    // TDialog is shown. Otherwise the share falls back to v7.c_2.
                    if (!a8.l_2.z(activity, "4.6.0")) {
                        z7.a_2.f("openSDK_LOG.QzoneShare", "shareToQzone() qqver greater than 4.6.0")
                        z7.a_2.f("openSDK_LOG.QzoneShare", "doshareToQzone() --start")
                        // Every value except share_id is appended as Base64 of a8.l_2.D(...) with
                        // flag 2 (NO_WRAP), so no line breaks enter the URI.
                        val url = StringBuffer("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news")
                        u7.b_2.f(url)
                        val imageUrls: ArrayList<String>? = bundle.getStringArrayList("imageUrl")
                        val title: String? = bundle.getString("title")
                        val shareurl: String? = bundle.getString("targetUrl")
                        val summary: String? = bundle.getString("summary")
                        val audioUrl: String? = bundle.getString("audio_url")
                        // Absent keys default to req_type 1 and cflag 0.
                        val shareKey: Int = bundle.getInt("req_type", 1)
                        val appName: String? = bundle.getString("appName")
                        val miniAppId: String? = bundle.getString("mini_program_appid")
                        val miniPath: String? = bundle.getString("mini_program_path")
                        val miniType: String? = bundle.getString("mini_program_type")
                        val cflag: Int = bundle.getInt("cflag", 0)
                        val qqExtStr: String? = bundle.getString("share_qq_ext_str")
                        var qzoneExtStr = ""
                        // extMap 中的键值转为 JSON 字符串
                        try {
                            val tmpBundle: Bundle? = bundle.getBundle("extMap")
                            if (tmpBundle == null) {
                                qzoneExtStr = ""
                            } else {
                                val keys: Set<String> = tmpBundle.keySet()
                                val extjson = JSONObject()
                                val iterator: Iterator<String> = keys.iterator()
                                while (iterator.hasNext()) {
                                    val key = iterator.next()
                                    extjson.put(key, tmpBundle.get(key))
                                }
                                if (keys.size > 0) {
                                    qzoneExtStr = extjson.toString()
                                }
                            }
                        } catch (e: Exception) {
                            z7.a_2.d("openSDK_LOG.QzoneShare", "ShareToQzone()  --error parse extmap", e)
                        }
                        val token = qZoneShare.a_5
                        val appid: String? = token.a_5
                        val openid: String? = token.g()
                        z7.a_2.g("openSDK_LOG.QzoneShare", "openId:" + openid)
                        // 设置分享的图片
                        if (null != imageUrls && imageUrls.size > 0) {
                            // Only the first image is used. image_url is always appended. For
                            // paths that fail a8.l_2.B, an image_uri is also attempted.
                            var imgUrl: String? = imageUrls[0]
                            url.append("&image_url=" +
                                    Base64.encodeToString(a8.l_2.D(URLEncoder.encode(imgUrl)), 2))
                            if (!a8.l_2.B(imgUrl)) {
                                var uriPath: String? = null
                                try {
                                    run resolve@{
                                        val appSpecific: Boolean = a8.l_2.G(imgUrl)
                                        z7.a_2.f("openSDK_LOG.Util", "doPublishMood() check file: isAppSpecificDir=" + appSpecific)
                                        // A file outside the app-specific directory is first
                                        // copied into "Images" under u7.c_2.b, or into cacheDir
                                        // when that directory is null. If the copy fails, imgUrl
                                        // becomes null before the URI lookup.
                                        if (!appSpecific) {
                                            val uriPath2: String
                                            val dir: File? = a8.g_2.a("Images")
                                            if (null != dir) {
                                                uriPath2 = dir.absolutePath + File.separator + u7.c_2.b
                                            } else {
                                                val dir2: File? = a8.g_2.b.cacheDir
                                                if (null == dir2) {
                                                    z7.a_2.c("openSDK_LOG.Util", "getMediaFileUri error, cacheDir is null")
                                                    // This leaves uriPath null, so image_uri is left out
                                                    // and the share continues.
                                                    return@resolve
                                                }
                                                uriPath2 = dir2.absolutePath + File.separator + u7.c_2.b
                                            }
                                            val sourceFile = File(imgUrl!!)
                                            val srcPath = sourceFile.absolutePath
                                            val dstName = sourceFile.name
                                            imgUrl = uriPath2 + File.separator + dstName
                                            if (!a8.l_2.q(srcPath, imgUrl)) {
                                                imgUrl = null
                                            }
                                        }
                                        val uri: Uri? = a8.l_2.a(activity, appid, imgUrl)
                                        if (uri != null) {
                                            uriPath = uri.toString()
                                        }
                                    }
                                } catch (e2: Exception) {
                                    // An exception also just drops image_uri.
                                    z7.a_2.d("openSDK_LOG.Util", "getMediaFileUri error", e2)
                                }
                                val imageUri = uriPath
                                if (!TextUtils.isEmpty(imageUri)) {
                                    url.append("&image_uri=" +
                                            Base64.encodeToString(a8.l_2.D(URLEncoder.encode(imageUri)), 2))
                                }
                            }
                        }
                        // 设置标题
                        if (!TextUtils.isEmpty(title)) {
                            url.append("&title=" + Base64.encodeToString(a8.l_2.D(title), 2))
                        }
                        // 设置摘要
                        if (!TextUtils.isEmpty(summary)) {
                            url.append("&description=" + Base64.encodeToString(a8.l_2.D(summary), 2))
                        }
                        // 设置应用id
                        if (!TextUtils.isEmpty(appid)) {
                            // share_id is the only value appended as plain text.
                            url.append("&share_id=" + appid)
                        }
                        // 设置点击的url
                        if (!TextUtils.isEmpty(shareurl)) {
                            url.append("&url=" + Base64.encodeToString(a8.l_2.D(shareurl), 2))
                        }
                        // app name
                        if (!TextUtils.isEmpty(appName)) {
                            url.append("&app_name=" + Base64.encodeToString(a8.l_2.D(appName), 2))
                        }

                        // open id
                        if (!a8.l_2.v(openid)) {
                            url.append("&open_id=" + Base64.encodeToString(a8.l_2.D(openid), 2))
                        }

                        // 设置推向空间音频的url
                        if (!a8.l_2.v(audioUrl)) {
                            url.append("&audioUrl=" + Base64.encodeToString(a8.l_2.D(audioUrl), 2))
                        }

                        // 设置推向空间的类型
                        url.append("&req_type=" + Base64.encodeToString(a8.l_2.D(shareKey.toString()), 2))

                        if (!TextUtils.isEmpty(miniAppId)) {
                            url.append("&mini_program_appid=" +
                                    Base64.encodeToString(a8.l_2.D(miniAppId + ""), 2))
                        }

                        if (!TextUtils.isEmpty(miniPath)) {
                            url.append("&mini_program_path=" +
                                    Base64.encodeToString(a8.l_2.D(miniPath + ""), 2))
                        }

                        if (!TextUtils.isEmpty(miniType)) {
                            url.append("&mini_program_type=" +
                                    Base64.encodeToString(a8.l_2.D(miniType + ""), 2))
                        }

                        if (!a8.l_2.v(qqExtStr)) {
                            url.append("&share_qq_ext_str=" + Base64.encodeToString(a8.l_2.D(qqExtStr), 2))
                        }

                        if (!TextUtils.isEmpty(qzoneExtStr)) {
                            url.append("&share_qzone_ext_str=" + Base64.encodeToString(a8.l_2.D(qzoneExtStr), 2))
                        }

                        url.append("&cflag=" + Base64.encodeToString(a8.l_2.D(cflag.toString()), 2))

                        z7.a_2.g("openSDK_LOG.QzoneShare", "doshareToQzone, url: " + url.toString())
                        c9.e_2.b(a8.g_2.b, qZoneShare.a_5, "shareToNativeQQ")
                        // 启动分享
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(url.toString()))
                        // Tells the receiving app which package started the share.
                        intent.putExtra("pkg_name", activity.packageName)
                        val reportToken = qZoneShare.a_5
                        val passReportData: Bundle = a8.l_2.c(reportToken.c, "11", "3", "ANDROIDQQ.SHARETOQZ.XX",
                                reportToken.a_5, qZoneShare.b, "0", "1", "0")
                        intent.putExtra(u7.c_2.d, passReportData)
                        // One route registers the listener under request code 11104. The other
                        // passes 10104 after calling u7.e_2.a().f("shareToQzone", iUiListener).
                        if (a8.l_2.z(activity, "4.6.0")) {
                            u7.e_2.a().e(11104, iUiListener)
                            qZoneShare.d(activity, intent, 11104)
                            z7.a_2.f("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is < 4.6.0")
                        } else {
                            z7.a_2.f("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is > 4.6.0")
                            if (u7.e_2.a().f("shareToQzone", iUiListener) != null) {
                                z7.a_2.f("openSDK_LOG.QzoneShare", "doShareToQzone() -- do listener onCancel()")
                            }
                            qZoneShare.c(activity, 10104, intent, false)
                        }
                        z7.a_2.f("openSDK_LOG", "doShareToQzone() --end")
                    } else if (a8.j_2.f(activity, "4.2.0") < 0 || a8.j_2.f(activity, "4.6.0") >= 0) {
                        z7.a_2.h("openSDK_LOG.QzoneShare", "shareToQzone() qqver below 4.2.0, will show download dialog")
                        TDialog(activity, qZoneShare.b(), qZoneShare.a_5).show()
                    } else {
                        z7.a_2.h("openSDK_LOG.QzoneShare", "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare")
                        val qQShare = v7.c_2(qZoneShare.a_5)
                        // In this route the first image travels as imageLocalUrl. A type-5 share
                        // whose image fails a8.l_2.C is rejected first.
                        if (imageList != null && imageList.size > 0) {
                            val imgUrl2: String? = imageList[0]
                            if (shareKeyType == 5 && !a8.l_2.C(imgUrl2)) {
                                iUiListener.c(d8.d_2(-6, "手Q版本过低，纯图分享不支持网路图片", null))
                                z7.a_2.c("openSDK_LOG.QzoneShare", "shareToQzone()手Q版本过低，纯图分享不支持网路图片")
                                val reporter = y7.f_2.a()
                                val reportAppId = qZoneShare.a_5.a_5
                                SystemClock.elapsedRealtime()
                                Objects.requireNonNull(reporter)
                                return
                            }
                            bundle.putString("imageLocalUrl", imgUrl2)
                        }
                        // cflag 1 is added only when z(activity, "4.5.0") is false.
                        if (!a8.l_2.z(activity, "4.5.0")) {
                            bundle.putInt("cflag", 1)
                        }
                        qQShare.h(activity, bundle, iUiListener)
                    }
                    z7.a_2.f("openSDK_LOG.QzoneShare", "shareToQzone() --end")
                }
            }
        }
    }



}
