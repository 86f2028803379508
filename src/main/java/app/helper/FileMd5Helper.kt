/*
 * Computes a file's MD5 as lowercase hex by streaming it through a 256 KiB buffer, and throws an
 * IOException once more than two minutes have passed since the call began; the object also holds a
 * shared nullable dialog field.
 */
package app.helper

import app.ui.AdPopDialog
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

object FileMd5Helper {
    @JvmField
    var cache: AdPopDialog? = null

    @JvmStatic
    fun computeMd5(
        filePath: String,
    ): String {
        val startTime = System.currentTimeMillis()
        val md = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(256 * 1024)
        FileInputStream(filePath).use { fis ->
            var read: Int
            while (true) {
                // The deadline is checked only before each read, so one slow read can run past two
                // minutes.
                if (System.currentTimeMillis() - startTime > 2 * 60 * 1000L) {
                    throw IOException("MD5 calculate timeout")
                }
                read = fis.read(buffer)
                if (read == -1) break
                md.update(buffer, 0, read)
            }
        }
        // Each of the 16 digest bytes becomes two hex digits, giving 32 characters.
        return md.digest().joinToString("") { "%02x".format(it) }
    }
}
