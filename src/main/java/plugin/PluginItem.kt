package plugin

/**
 * One output of the app's logger (what XLog calls a Printer): takes a log line with its level and tag.
 */
interface PluginItem {
    fun println(level: Int, tag: String, message: String)
}
