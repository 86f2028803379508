/*
 * Extension helpers for views: click wrapping, coloured and clickable text spans, password
 * toggling, game type tags, visibility and the soft keyboard. The span helpers build a fresh
 * SpannableStringBuilder from plain text and set it back, so spans already on the view are
 * dropped. The clickable ones also install LinkMovementMethod, without which taps never reach
 * onClick. No function keeps state.
 */
@file:JvmName("ViewExtKt")

package app.phone2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.lormevio.qygf.bean.res.game.GameTypeData
import com.lormevio.qygf.databinding.ItemGameTypeTagBinding
import com.sjyaz.qygf.R
import util.ToastUtils

fun View.setOnClickAction(action: (View) -> Unit) {
    // setOnClickListener replaces any click listener set earlier.
    val clickNoRepeatListener = ClickNoRepeatListener(this@setOnClickAction, 500L, action)
    setOnClickListener(clickNoRepeatListener)
}

fun TextView.highlightKeywords(text: String, keys: List<String>, color: Int) {
    // Spans go on the passed text, which replaces the view's current text.
    val sb = SpannableStringBuilder(text)
    for (key in keys) {
        // an empty key would match at the end forever
        if (key.isEmpty()) continue
        var index: Int = text.indexOf(key)
        while (index >= 0) {
            sb.setSpan(
                ForegroundColorSpan(color),
                index,
                index + key.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Searching from index + 1 keeps overlapping matches: key "aa" in "aaa" is coloured at
            // 0 and at 1.
            index = text.indexOf(key, index + 1)
        }
    }
    setText(sb)
}

/**
 * 将当前文本中首次出现的 str 标为红色可点击片段
 */
fun TextView.appendLinkSpan(str: String) {
    val ssb = SpannableStringBuilder().apply {
        val last = text.toString()
        append(last)
        // The span covers only the first occurrence of str.
        val startIndex = last.indexOf(str)
        val clickableSpan = ColorClickableSpan(null, this@appendLinkSpan, R.color.color_ff0000)
        setSpan(
            clickableSpan,
            startIndex,
            startIndex + str.length,
            0
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(ssb)
}

fun TextView.appendClickableSpan(
    str: String,
    @ColorRes colorRes: Int = R.color.color_2b69f5,
    action: (() -> Unit)? = null
) {
    val ssb = SpannableStringBuilder().apply {
        val last = text.toString()
        append(last)
        val startIndex = last.indexOf(str)
        // Same as ColorClickableSpan, but the colour comes from this TextView's resources and the
        // action is captured directly.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                action?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(colorRes)
                ds.isUnderlineText = false
            }
        }

        setSpan(
            clickableSpan,
            startIndex,
            startIndex + str.length,
            0
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(ssb)
}

fun EditText.togglePasswordVisibility(): TransformationMethod? {
    // A password transformation switches to null, showing plain text; anything else, including
    // null, switches to masking.
    transformationMethod = if (transformationMethod is PasswordTransformationMethod) {
        null
    } else PasswordTransformationMethod.getInstance()
    // Puts the caret after the last character once the transformation changes.
    setSelection(text.length)
    return transformationMethod
}

fun FlexboxLayout.renderGameTypeTags(
    gameTypeDataList: List<GameTypeData>,
    maxCount: Int = 2,
    alpha: Float = 0.6f,
) {
    // Rows are recycled, so the previous game's tags go first; an empty list shows none.
    removeAllViews()
    if (gameTypeDataList.isEmpty()) return
    // At most maxCount tags: five entries with maxCount 2 show only the first two.
    val gameTypeList = if (gameTypeDataList.size > maxCount) {
        gameTypeDataList.subList(0, maxCount)
    } else {
        gameTypeDataList
    }
    gameTypeList.forEach {
        val binding = ItemGameTypeTagBinding.inflate(LayoutInflater.from(context))
        val tv = binding.root as BLTextView
        tv.text = it.name
        val lp = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        // colorRes is passed to setStrokeColor and setTextColor as a colour value, not resolved as
        // a resource.
        val colorRes = it.colorRes
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ToastUtils.dp(4f))
            .setStrokeColor(colorRes)
            .setStrokeWidth(ToastUtils.dp(1f))
            .build()
        tv.alpha = alpha
        tv.setTextColor(colorRes)
        tv.background = drawable
        lp.setMargins(0, ToastUtils.dp(0), ToastUtils.dp(6), ToastUtils.dp(4))
        tv.layoutParams = lp
        // Set per tag with the same values each time; NOWRAP keeps every tag on one row.
        flexWrap = FlexWrap.NOWRAP
        setPadding(paddingLeft, ToastUtils.dp(4), paddingRight, paddingBottom)
        addView(tv)
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // false maps to GONE, matching hide(), so the view takes no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun TextView.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a soft request; nothing here gives the view focus, which showSoftInput
    // needs to take effect.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
