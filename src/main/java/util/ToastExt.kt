package util

// Kotlin forms of ToastUtils.show: toast("x"), showToast("x"), "x".toast().

fun toast(text: CharSequence?) = ToastUtils.show(text)

fun showToast(text: CharSequence?) = ToastUtils.show(text)

@JvmName("toastSelf")
fun CharSequence?.toast() = ToastUtils.show(this)
