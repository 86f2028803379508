/*
 * Reports whether the file at the entry task's savePath exists, checking the disk on each invoke.
 */
package download

class EntryFileExistsCheck(
    private val entry: Map.Entry<String, DownloadTask>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return java.io.File(entry.value.savePath).exists()
    }
}
