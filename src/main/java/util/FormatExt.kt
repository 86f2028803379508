package util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Kotlin forms of the ToastUtils time and price text, the money spans and the file-size text.

fun formatCountDown(seconds: Long): String = ToastUtils.formatCountDown(seconds)

@JvmName("longFormatCountDown")
fun Long.formatCountDown(): String = ToastUtils.formatCountDown(this)

fun formatDuration(seconds: Long): String = ToastUtils.formatDuration(seconds)

fun Long.toCountDownText(): String = ToastUtils.formatCountDown(this)

/** Two decimals, e.g. 39.8 gives "39.80". */
fun Double.format2Decimal(): String = ToastUtils.formatPrice(this)

/** A price as shown in lists, e.g. "19.9" gives "¥19.9". */
fun String.formatPrice(): String = "¥$this"

/** The crossed-out original price; the callers set the strike-through. */
fun String.formatOriginPrice(): String = "¥$this"

fun String.toOriginMoneyString(): String = "¥$this"

/** "¥" + price with the price digits bold at textSize px. */
fun String.toMoneyStringGoBroadBlack(textSize: Int): CharSequence {
    val text = SpannableStringBuilder("¥").append(this)
    text.setSpan(AbsoluteSizeSpan(textSize), 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(StyleSpan(Typeface.BOLD), 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

/** "¥" + price with the currency sign at textSize px, the price at the view's size. */
fun String.withRmbSuffix(textSize: Int): CharSequence {
    val text = SpannableStringBuilder("¥").append(this)
    text.setSpan(AbsoluteSizeSpan(textSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

/** Bytes as text in 1024 steps with up to two decimals: 512 gives "512B", 1536 gives "1.5KB". */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(size: Long): String {
        var value = size.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(value) + units[unit]
    }

    @JvmStatic
    fun formatSize(size: Long): String = format(size)
}
