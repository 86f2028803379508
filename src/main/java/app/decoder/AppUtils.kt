/*
 * Static helpers exposed to Java callers: joining three strings, passing a network error to a
 * scope's error handler, and a scaled difference plus an offset.
 */
package app.decoder

import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.net.error.catchResError

object AppUtils {

    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun catchNetError(
        scope: AndroidScope,
        position: String,
        throwable: Throwable,
        method: String,
        resScope: AndroidScope,
        resThrowable: Throwable,
        show: Boolean,
        mask: Int,
        marker: Any?
    ) {
        // mask 不为 0 时 show 使用默认值
        if (mask != 0) {
            resScope.catchResError(resThrowable)
        } else {
            resScope.catchResError(resThrowable, show)
        }
    }

    @JvmStatic
    fun catchNetError(scope: AndroidScope, e: Throwable) = scope.catchResError(e)

    /**
     * Returns (start - end) scaled by fraction, plus origin; for example, start 10, end 4,
     * fraction 0.5 and origin 1 give 6 × 0.5 + 1 = 4.
     */
    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float, origin: Float): Float =
        (start - end) * fraction + origin
}
