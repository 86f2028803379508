package app.util

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import java.io.File

/**
 * 应用目录与文件工具：上传记录、OSS 断点、下载目录，以及几个小工具。
 */
object AppDirs {

    /**
     * Where the OSS resumable uploads keep their checkpoints; in files, not cache, so a paused
     * upload can resume after a restart.
     */
    @JvmStatic
    fun getOssCachePath(context: Context): String = dir(File(context.filesDir, "oss_record"))

    /** One JSON file per upload task, named by its uploadId, read back on the next start. */
    @JvmStatic
    fun getUploadRecordDir(context: Context): String = dir(File(context.filesDir, "upload_record"))

    /** The app's external Download dir, else files/download when no external storage is there. */
    @JvmStatic
    fun getDownloadDir(context: Context): String =
        dir(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "download"))

    private fun dir(file: File): String {
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }

    /** Deletes the file, or the directory with its content; false when nothing was there or it failed. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }

    /** The whole file as UTF-8 text. */
    @JvmStatic
    fun readFile(file: File): String = file.readText()

    /** A job whose children fail on their own, as a request's own context. */
    @JvmStatic
    fun createJob(): CompletableJob = SupervisorJob()

    /** "V12" -> 12, "V125" -> 125: the digits after the leading letters; throws when there are none. */
    @JvmStatic
    fun parseVersion(versionName: String): Int =
        versionName.trim().dropWhile { !it.isDigit() }.takeWhile { it.isDigit() }.toInt()

    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
