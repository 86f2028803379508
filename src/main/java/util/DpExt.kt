package util

// Kotlin forms of ToastUtils.dp (dp to px): dp(10), dp(10f), 24.dp, 10.dp(), 10f.dp(), ...
// Int forms round to whole pixels, Float forms keep the fraction.

fun dp(value: Int): Int = ToastUtils.dp(value)

fun dp(value: Float): Float = ToastUtils.dp(value)

val Int.dp: Int get() = ToastUtils.dp(this)

val Float.dp: Float get() = ToastUtils.dp(this)

@JvmName("intDp")
fun Int.dp(): Int = ToastUtils.dp(this)

@JvmName("floatDp")
fun Float.dp(): Float = ToastUtils.dp(this)

fun dpFloat(value: Float): Float = ToastUtils.dp(value)

fun dp2px(value: Int): Int = ToastUtils.dp(value)

fun dp2px(value: Float): Float = ToastUtils.dp(value)

@JvmName("intDp2px")
fun Int.dp2px(): Int = ToastUtils.dp(this)

fun dp2pxF(value: Float): Float = ToastUtils.dp(value)

fun dpToPx(value: Float): Float = ToastUtils.dp(value)

fun Int.dpToPx(): Int = ToastUtils.dp(this)

val Int.px: Int get() = ToastUtils.dp(this)

val Float.px: Float get() = ToastUtils.dp(this)
