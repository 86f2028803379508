package chain

import plugin.PluginItem

/**
 * Several logger outputs as one (XLog's PrinterSet): each line goes to every output in order.
 */
class PluginChain(private val plugins: Array<PluginItem>) : PluginItem {
    override fun println(level: Int, tag: String, message: String) {
        for (plugin in plugins) {
            plugin.println(level, tag, message)
        }
    }
}
