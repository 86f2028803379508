package app.ui2

object ChannelUtil {

    /**
     * OFFICIAL, so isOthers returns false as written; the system property qygf.channel=OTHERS
     * stands for the third-party channel's build (the host's setting, like qygf.server).
     */
    val channel get() = if (System.getProperty("qygf.channel") == "OTHERS") Channel.OTHERS else Channel.OFFICIAL

    fun isOthers(): Boolean {
        return channel == Channel.OTHERS
    }
}
