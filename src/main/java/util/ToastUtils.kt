package util

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.phone2.countDown
import app.ui2.AppHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The app's UI helpers: toasts, dp to px, colours, clipboard, time and price text, the resend /
 * payment countdown and a few log calls. Java callers reach every member statically.
 */
object ToastUtils {
    /** Read by the SDK code before it writes its own debug logs. */
    @JvmField
    var debug = false

    /** Set by [init]; CloudPhoneHelper asks the user to retry while it is false. */
    @JvmField
    var initialized = false

    private var app: Application? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application?) {
        if (application != null) app = application
        initialized = true
    }

    private fun context(): Context = app ?: AppHelper.getApplication()

    /** A short toast with the application context; null or empty text shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context(), text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(context(), text, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun toast(text: CharSequence?) = show(text)

    /** dp to px with the screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp(value: Int): Int = (value * context().resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(value: Float): Float = value * context().resources.displayMetrics.density

    @JvmStatic
    fun dp2px(value: Int): Int = dp(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    @JvmStatic
    fun getColor(fragment: Fragment, colorRes: Int): Int =
        ContextCompat.getColor(fragment.requireContext(), colorRes)

    /** Puts plain text on the clipboard; the callers show their own "复制成功". */
    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun copy(context: Context, text: CharSequence?) = copyToClipboard(context, text)

    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) = copyToClipboard(context, text)

    /**
     * Seconds as text from the first non-zero unit: 90061 gives "1天01时01分01秒", 899 gives
     * "14分59秒", 5 gives "5秒"; negative counts as 0.
     */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val s = seconds.coerceAtLeast(0L)
        val day = s / 86400
        val hour = s % 86400 / 3600
        val min = s % 3600 / 60
        val sec = s % 60
        return when {
            day > 0 -> String.format("%d天%02d时%02d分%02d秒", day, hour, min, sec)
            hour > 0 -> String.format("%d时%02d分%02d秒", hour, min, sec)
            min > 0 -> String.format("%d分%02d秒", min, sec)
            else -> "${sec}秒"
        }
    }

    @JvmStatic
    fun formatSurplusTime(seconds: Long): String = formatTime(seconds)

    @JvmStatic
    fun formatCountDown(seconds: Long): String = formatTime(seconds)

    @JvmStatic
    fun formatCountdown(seconds: Long): String = formatTime(seconds)

    @JvmStatic
    fun formatDuration(seconds: Long): String = formatTime(seconds)

    /** Two decimals, e.g. 37.5 gives "37.50"; the layouts hold the currency sign. */
    @JvmStatic
    fun formatPrice(value: Double): String = String.format("%.2f", value)

    @JvmStatic
    fun formatNumber(value: Double): String = formatPrice(value)

    /**
     * Ticks once a second on the main thread while the owner lives: listener gets seconds,
     * seconds-1, ... 1, then 0 when it ends (app.phone2.countDown).
     */
    @JvmStatic
    fun startCountDown(owner: LifecycleOwner, seconds: Int, listener: (Long) -> Unit): Job =
        owner.lifecycleScope.launch { countDown(seconds, 1000L, listener) }

    @JvmStatic
    fun countdown(owner: LifecycleOwner, seconds: Int, listener: (Long) -> Unit): Job =
        startCountDown(owner, seconds, listener)

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logMessage(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** Logs any value, e.g. a loaded list, with its toString(). */
    @JvmStatic
    fun log(value: Any?) {
        Log.d("ToastUtils", value.toString())
    }
}
