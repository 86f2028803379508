/*
 * Deletes one file on demand and returns File.delete's result, which is false when nothing was
 * deleted.
 */
package download

import java.io.File

class FileDeleteAction(
    private val file: File
) : () -> Boolean {
    override fun invoke(): Boolean {
        return file.delete()
    }
}
