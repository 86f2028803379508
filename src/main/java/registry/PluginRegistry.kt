package registry

import android.util.Log
import plugin.PluginItem

/**
 * The logger's defaults (XLog's DefaultsFactory), read by BasicApp when it sets the logger up.
 */
object PluginRegistry {

    /** The built-in formatters by the type of object they format: a throwable logs as its stack trace. */
    fun options(): Map<Class<*>, (Any) -> String> =
        mapOf(Throwable::class.java to { value: Any -> Log.getStackTraceString(value as Throwable) })

    /** The default output: the Android log. */
    fun createPlugin(): PluginItem = object : PluginItem {
        override fun println(level: Int, tag: String, message: String) {
            Log.println(level, tag, message)
        }
    }

    /** Called when the logger is set up a second time; the new setup still replaces the old one. */
    fun onAlreadyInitialized() {
        Log.w("PluginRegistry", "The logger is already initialized, do not initialize again")
    }
}
