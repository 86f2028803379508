package app.ui2

/**
 * ChannelUtil compares against OTHERS to pick out third-party builds.
 */
enum class Channel {
    OFFICIAL,  // 官方渠道
    OTHERS;  // 第三方渠道
}
