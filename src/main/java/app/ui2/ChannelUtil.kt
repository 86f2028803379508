package app.ui2

object ChannelUtil {

    /**
     * Fixed at OFFICIAL, so isOthers returns false as written.
     */
    val channel  =  Channel.OFFICIAL

    fun isOthers(): Boolean {
        return channel == Channel.OTHERS
    }
}
