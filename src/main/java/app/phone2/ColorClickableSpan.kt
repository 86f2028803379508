/*
 * Clickable text span: a click runs the optional action, and drawing keeps ClickableSpan's default
 * paint, swaps its colour for colorRes from textView's resources and removes the underline.
 */
package app.phone2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes

/**
 * 可点击、带颜色且无下划线的文字片段
 */
class ColorClickableSpan(
    private val action: (() -> Unit)?,
    private val textView: TextView,
    @ColorRes private val colorRes: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textView.resources.getColor(colorRes)
        ds.isUnderlineText = false
    }
}
