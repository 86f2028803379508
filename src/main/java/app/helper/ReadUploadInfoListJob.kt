/*
 * Loads saved upload records from a directory into FileUploadOssHelper's shared task list. Each
 * file's JSON fileType picks AppInfo or ImageInfo for Gson. Unfinished uploads come back PAUSED,
 * and syncing ones have their task ids tracked again. The generation passed in is compared with
 * FileUploadOssHelper.generation so that a newer read can stop this one.
 */
package app.helper

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.ui2.GsonUtil
import app.util.AppDirs
import com.lormevio.qygf.basic.BasicApp
import com.lormevio.qygf.bean.ImageInfo
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import org.json.JSONObject
import java.io.File

internal class ReadUploadInfoListJob(
    private val recordDirectory: String,
    private val generation: Long
) {

    operator fun invoke() {



        // listFiles gives null for a missing or non-directory path, and then nothing runs.
        File(recordDirectory)
            .listFiles()
            ?.let { files ->
                if (files.isEmpty() || FileUploadOssHelper.uploadTasks.isNotEmpty()) {
                    return
                }


                val generation = this.generation
                files.forEach {
                    // A file that fails to read or parse is logged and skipped, and the rest still
                    // load.
                    runCatching {
                        val fileText = AppDirs.readFile(it)
                        // Any other fileType skips this file.
                        val type = when (JSONObject(fileText).get("fileType")) {
                            "FILE_TYPE_APK" -> AppInfo::class.java
                            "FILE_TYPE_IMAGE" -> ImageInfo::class.java
                            else -> null
                        }?:return@forEach
                        val info = GsonUtil.fromJson(fileText, type) as UploadInfo
                        if (info is AppInfo) {
                            val context = BasicApp.context
                            val packageName = info.packageName
                            var icon: Drawable? = null
                            // Attaches the installed app's icon; if the package is not installed,
                            // the icon stays null.
                            icon = try {
                                val pm: PackageManager = context.packageManager
                                pm.getPackageInfo(packageName, 0).applicationInfo?.loadIcon(pm)
                            } catch (e: PackageManager.NameNotFoundException) {
                                null
                            }
                            info.apkIcon = icon
                        }

                        // A newer read has started; stop this one.
                        if(generation!=FileUploadOssHelper.generation){
                            return
                        }
                        // An upload interrupted before it completed is restored as PAUSED.
                        if (info.isUploadNotComplete) {
                            info.uploadTaskState = UploadState.PAUSED
                        }
                        if (info.uploadTaskState == UploadState.SYNCING) {
                            // SYNCING records have their phone task id put back into
                            // syncingTaskIds.
                            FileUploadOssHelper.syncingTaskIds.add(info.uploadPhoneTaskId)
                        }
                        info.isFromLocalOrGame = true
                        FileUploadOssHelper.uploadTasks.add(info)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }

            }
    }
}
