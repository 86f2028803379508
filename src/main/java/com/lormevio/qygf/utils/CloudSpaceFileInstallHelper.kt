/*
 * Uploads a cloud-space file record to a set of phone instances, then polls the server until the
 * tasks it creates report a final status. setRecordInstall posts the upload, passes the returned
 * tasks to its caller, adds them to the shared taskList and calls checkSyncTaskStatus. That method
 * starts a polling loop in pollScope only when no active one is held. Each round queries all
 * queued task IDs, drops tasks with status 1 or 2, and reports them through resultCallback on the
 * main thread.
 */
package com.lormevio.qygf.utils

import android.os.Environment
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord
import com.lormevio.qygf.bean.res.PhoneTask
import com.lormevio.qygf.bean.res.UploadTaskResult
import com.lormevio.qygf.net.error.catchResError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object CloudSpaceFileInstallHelper {
    /**
     * Shared between callers and the polling coroutine, so every read and write is wrapped in
     * synchronized(taskList).
     */
    val taskList: ArrayList<PhoneTask> = ArrayList()
    var pollScope: NetCoroutineScope? = null
    var resultCallback: ((UploadTaskResult) -> Unit)? = null

    // Polls the pending tasks every 5 seconds until all of them have finished.
    fun checkSyncTaskStatus(lifecycleOwner: LifecycleOwner) {
        if (synchronized(taskList) { taskList.isEmpty() }) return
        // The check `!= true` covers both a null scope and one that has already finished, so
        // either case starts a fresh loop.
        if (pollScope?.isActive != true) {
            pollScope =
                lifecycleOwner.scopeNetLife(dispatcher = Dispatchers.IO) {
                    while (true) {
                        if (synchronized(taskList) { taskList.isEmpty() }) {
                            // The loop cancels its own scope and clears the field, so a later call
                            // can start polling again.
                            pollScope?.cancel()
                            pollScope = null
                            break
                        } else {
                            val taskBeanList = Post<MutableList<UploadTaskResult>>("order/get-instance-task-status") {
                                // Task IDs are sent comma-joined; tasks "a" and "b" give "a,b".
                                addQuery("task_code", synchronized(taskList) { taskList.joinToString(",", transform = { it.taskId }) })
                            }.await()
                            if (taskBeanList.isNotEmpty()) {
                                for (result in taskBeanList) {
                                    // Only statuses 1 and 2 remove a task; any other status keeps
                                    // it queued for the next round.
                                    if (result.status == 1) {
                                        synchronized(taskList) { taskList.removeIf { it.taskId == result.taskId } }
                                        withMain {
                                            resultCallback?.invoke(result)
                                        }
                                    } else if (result.status == 2) {
                                        synchronized(taskList) { taskList.removeIf { it.taskId == result.taskId } }
                                        withMain {
                                            resultCallback?.invoke(result)
                                        }
                                    }
                                }
                            }
                        }
                        withIO {
                            delay(5000)
                        }
                    }
                }

            // On a failed request, the field is cleared while the tasks stay queued, so the next
            // checkSyncTaskStatus call resumes polling them.
            pollScope?.catch {
                pollScope?.cancel()
                pollScope = null
            }
        }
    }


    fun setRecordInstall(
        record: CloudSpaceFileRecord?,
        phoneList: List<String>, lifecycleOwner: LifecycleOwner,
        callBack: ((CloudSpaceFileRecord, List<PhoneTask>) -> Unit)?,
    ) {
        if (record == null) {
            Log.d("PhoneManagerForFileActivity", "setRecordInstall, record is empty!")
            return
        }
        lifecycleOwner.scopeNetLife {
            val taskBeanList =
                Post<MutableList<PhoneTask>>("order/instance-upload") {
                    addQuery("file_url", record.filePath)
                    addQuery("instance_id", phoneList.joinToString(","))
                    addQuery("file_md5", record.fileMd5)
                    // App files get ".apk" appended and auto-install set; other files are sent
                    // with the Pictures directory as their target path.
                    if (record.isAppFile) {
                        addQuery("file_name", "${record.fileName}.apk")
                        addQuery("auto_install", "1")
                        addQuery("file_package", record.filePackageName)
                    } else {
                        addQuery("file_name", record.fileName)
                        addQuery("customizeF_file_path", Environment.DIRECTORY_PICTURES)
                    }
                }.await()
            callBack?.invoke(record, taskBeanList)
            // The tasks must be added before polling starts, because checkSyncTaskStatus returns
            // at once on an empty list.
            synchronized(taskList) { taskList.addAll(taskBeanList) }
            checkSyncTaskStatus(lifecycleOwner)
        }.catch { catchResError(it) }

    }
}
