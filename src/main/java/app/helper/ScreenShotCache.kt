/*
 * Holds screenshot state in two process-wide stores. One is a map from instance key to its latest
 * snapshot, filled from task results. The other is an LRU bitmap cache measured in kilobytes.
 */
package app.helper

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.LruCache
import com.lormevio.qygf.bean.res.PhoneTaskResult

object ScreenShotCache {

    val instanceCache = mutableMapOf<String, PhoneScreenShotSnapshot>()

    /**
     * Capacity is one eighth of the max heap in KB, clamped to 1..32768; for example, a 256 MB
     * heap gives 32768 KB.
     */
    val bitmapCache = object : LruCache<String, Bitmap>(
        ((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()).coerceIn(
            1,
            32 * 1024
        )
    ) {
        override fun sizeOf(key: String, value: Bitmap): Int {
            return (value.allocationByteCount / 1024).coerceAtLeast(1)
        }
    }


    /**
     * 将状态为 1 且带有截图地址的任务写入 instanceCache。
     * @return 写入的实例编码集合
     */
    fun collectInstanceCodes(
        list: List<PhoneTaskResult>,
        nowMs: Long,
    ): Set<String> {
        return buildSet {
            list
                .asSequence()
                .filter { it.status == 1 && it.url.isNotEmpty() }
                .forEach { task ->
                    val key = task.instanceCode.ifEmpty { task.instanceId }
                    if (key.isEmpty()) return@forEach

                    val url = task.url
                    val taskId = task.taskId.ifEmpty { "local" }
                    // The version joins the task id, or "local" when it is empty, with nowMs, as
                    // in "t1:5000"; a newer snapshot for the same key replaces the old one.
                    val version = "$taskId:$nowMs"
                    instanceCache[key] = PhoneScreenShotSnapshot(key, url, version, SystemClock.elapsedRealtime())
                    add(key)
                }
        }
    }

    fun getTaskByCode(code:String): PhoneScreenShotSnapshot?{
        return instanceCache[code]
    }

}
