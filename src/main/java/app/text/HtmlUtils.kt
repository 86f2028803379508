package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns the HTML the server sends (game descriptions) into styled text for a TextView.
 */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
