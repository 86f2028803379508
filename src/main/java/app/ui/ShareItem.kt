package app.ui

/**
 * 分享项数据类
 */
data class ShareItem(
    val txt: String,
    val icon: Int,
)
