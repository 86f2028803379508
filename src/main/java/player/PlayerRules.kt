package player

import chain.PluginChain

/**
 * The app's logger state (XLog's static fields): whether it was set up, and where its lines go.
 */
object PlayerRules {
    @JvmStatic
    var initialized: Boolean = false

    @JvmStatic
    var chain: PluginChain? = null
}
