/*
 * Turns OkHttp responses into typed results for the Net library. onConvert sorts by HTTP status
 * first; for a 2xx body it reads the envelope's status field and decodes only the data member with
 * kotlinx.serialization, through parseBody and the shared jsonDecoder. A body that is not a JSON
 * object, or has no status key, is decoded whole instead. Status 4006 also posts a countdown
 * dialog to the current activity's UI thread before the ResponseException is thrown, and
 * CommonDialogs.dialogShown stops these dialogs from stacking.
 */
package com.lormevio.qygf.net

import android.os.CountDownTimer
import android.view.LayoutInflater
import app.ui2.CommonDialogs
import app.ui2.CurrentActivity
import app.ui2.GsonUtil
import app.ui2.UserBandTimer
import common.StringUtils
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.kType
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.bean.res.UserBandRes
import com.lormevio.qygf.databinding.DialogUserBandBinding
import com.sjyaz.qygf.R
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 快速使用kotlinx.serialization解析数据的转化器
 */
class SerializationConverter(
    val success: String = "1",
    val code: String = "code",
    val message: String = "msg"

) : NetConverter {

    /**
     * Replaces each backslash-u escape with the character of its four hex digits and copies every
     * other character as is, so backslash-u0041 becomes A (0x41 is 65). With fewer than four
     * characters after the u, substring throws StringIndexOutOfBoundsException; non-hex digits
     * throw NumberFormatException.
     */
    fun decodeUnicode(unicode: String): String {
        var i = 0
        val outBuffer = StringBuilder()
        val length = unicode.length
        while (i < length) {
            val aChar = unicode[i]
            if (aChar == '\\' && i + 1 < length && unicode[i + 1] == 'u') {
                val hexStr = unicode.substring(i + 2, i + 6)
                outBuffer.append(hexStr.toInt(16).toChar())
                i += 6
            } else {
                outBuffer.append(aChar)
                i++
            }
        }
        return outBuffer.toString()
    }
    /**
     * 读取Response回来的数据,
     * 将其转化为对应[succeed]数据对象
     */
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // Statuses 400 to 499 raise RequestParamsException with the numeric code as message.
        // Statuses of 500 and above raise ServerResponseException. Any other status outside 2xx,
        // such as a 3xx, raises ConvertException.
        return when (response.code) {
            in 200..299 -> {
                // A 2xx response with no body yields null rather than an error.
                val body = response.body?.string() ?: return null
                val kType = response.request.kType
                    ?: throw ConvertException(response, "Request does not contain KType")
                var rs: JSONObject? = null
                try {
                    // A JSONException from here, or from getString(code) when the key is missing,
                    // is caught below, and the raw body is then decoded as the whole result.
                    rs = JSONObject(body)
                    val s: String = rs.getString(code)
                    // On success only the data member is returned, and an envelope without it
                    // gives null. getString on an object member yields its JSON text for
                    // parseBody.
                    if (s == success) {
                        return if (rs.has(dataKey)) {
                            rs.getString(dataKey).parseBody(kType)
                        } else {
                            null
                        }
                    } else if (s == "4006") {
                        // 账号封禁类型定制，这里返回并处理业务
                        if (rs.has(dataKey)) {
                            val jsonStr = rs.getString(dataKey)
                            // With no current activity nothing is shown, but execution still
                            // reaches the ResponseException below, so callers get an error for
                            // 4006 either way.
                            CurrentActivity.getCurrentActivity()?.let { act ->
                                try {
                                    val rs = GsonUtil.gson.fromJson<UserBandRes>(
                                        jsonStr,
                                        object : TypeToken<UserBandRes>() {}.type
                                    )
                                    act.runOnUiThread {
                                        val clearCallback = {
                                            StringUtils.logout(StringUtils.uid())
                                        }

                                        // The flag is set before the dialog is built and cleared
                                        // only in the confirm handler, so a 4006 that arrives
                                        // while a dialog is open shows nothing new.
                                        if (CommonDialogs.dialogShown) return@runOnUiThread
                                        CommonDialogs.dialogShown = true
                                        val binding = DialogUserBandBinding.inflate(
                                            LayoutInflater.from(act)
                                        )
                                        val dialog = CommonDialogs.DialogBuilder(act)
                                            .setBinding(binding)
                                            .setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                                            .setCancelOnTouchOutside(false)
                                            .create()

                                        //这里时间格式和时间可能不一样，特殊处理
                                        //单位为天
                                        if (rs.ban_day.contains("-")) {
                                            rs.ban_day = rs.ban_day.replace("-", "")
                                        }

                                        //剩余秒数
                                        var timeLeft = 0
                                        val strDate = rs.ban_end_time
                                        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                        try {

                                            //封禁结束时间
                                            val target = sdf.parse(strDate)

                                            if (target != null) {
                                                //当前时间
                                                val now = Calendar.getInstance().time
                                                // Integer division drops the fraction, so an end
                                                // 90.5 s away gives 90 and the timer gets 90000 ms.
                                                // A past end, a null parse or a parse failure leaves
                                                // 0.
                                                val seconds = (target.time - now.time) / 1000L
                                                //已经过期则保持为0
                                                if (seconds >= 0) {
                                                    timeLeft = seconds.toInt()
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        val timer: CountDownTimer = UserBandTimer(
                                            act,
                                            rs,
                                            binding,
                                            dialog,
                                            clearCallback,
                                            timeLeft * 1000L
                                        )
                                        // Confirm stops the countdown, closes the dialog, logs out
                                        // the current uid and clears the flag so a later 4006 can
                                        // show a dialog again.
                                        binding.tvConfirm.setOnClickListener {
                                            timer.cancel()
                                            dialog.dismiss()
                                            clearCallback()
                                            CommonDialogs.dialogShown = false
                                        }
                                        timer.start()
                                        dialog.show()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // Reached for every non-success status, 4006 included. The message key's value
                    // is used, or no_error_message when that key is absent, and the status string
                    // becomes the tag.
                    val errorMessage =
                        rs.optString(message, NetConfig.app.getString(R.string.no_error_message))
                    throw ResponseException(response, errorMessage, tag = s)
                } catch (cause: JSONException) {
                    // Covers bodies that are not JSON objects or lack the status key by decoding
                    // the whole body against kType.
                    return body.parseBody(kType)
                }
            }

            // XXX 请求参数错误处理, 一般用于接口上传参数校验报错, 例如返回422/400错误码
            in 400..499 -> throw RequestParamsException(response, response.code.toString())

            // XXX 服务器错误处理
            in 500..Int.MAX_VALUE -> throw ServerResponseException(response, "服务器异常[${response.code}]")

            // XXX 其他错误处理
            else -> throw ConvertException(response)
        }
    }

    /**
     * 以KType类型序列化
     * @param succeed '数据'的type
     */
    fun <R> String.parseBody(succeed: KType): R {
        // Resolves a serializer for the full KType, so generic arguments such as List<Item> are
        // kept. The cast to R is unchecked. Malformed JSON raises a SerializationException, which
        // onConvert does not catch.
        return jsonDecoder.decodeFromString(Json.serializersModule.serializer(succeed), this) as R
    }

    companion object {

        /**
         * Shared by every converter instance, so changing it renames the data member for all of
         * them at once.
         */
        var dataKey = "data"

        val jsonDecoder: Json = Json {
            ignoreUnknownKeys = true
            // JSON fields that the target class lacks are skipped. A null for a non-nullable
            // property with a default, or an unknown enum name, falls back to the default instead
            // of failing.
            coerceInputValues = true
        }
    }
}
