package app.helper

import android.util.Log

/**
 * Writes this text to the debug log under the tag "qygf".
 */
fun String.logD() {
    Log.d("qygf", this)
}
