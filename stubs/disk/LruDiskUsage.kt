// Stand-in for AndroidVideoCache's TotalSizeLruDiskUsage (com.danikula:videocache, not served), written
// for this project: keeps a cache directory within maxBytes by deleting its least recently used files.
package disk

import java.io.File

class LruDiskUsage(private val maxBytes: Long) {

    /** Marks [file] as just used and trims the other files of its directory, oldest first. */
    fun touch(file: File) {
        file.setLastModified(System.currentTimeMillis())
        val files = file.parentFile?.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (old in files) {
            if (total <= maxBytes) break
            if (old == file) continue
            val size = old.length()
            if (old.delete()) total -= size
        }
    }
}
