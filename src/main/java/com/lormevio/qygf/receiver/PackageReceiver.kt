/*
 * Reacts to package install and removal broadcasts by updating entries in DownloadManager's shared
 * downloadInfos map and notifying its listeners. The package name is the part of the intent data
 * after its last colon, and it is compared with each entry's filePath. On install, the first
 * matching entry gets state 90, a listener notification and an EntryFileExistsCheck task. On
 * removal, every matching entry is reset to state 10 with zero downloaded size. Replace and other
 * actions are only logged.
 */
package com.lormevio.qygf.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import download.ListenerInvokeAAlt
import download.ListenerInvokeDAlt
import app.ui2.TaskExecutor

class PackageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("PackageReceiver", "onReceive: ")
        intent?.let {
            // 检查 Intent 是否包含包名信息
            if (TextUtils.isEmpty(it.dataString)) {
                return
            }

            // Data "package:com.a.b" gives "com.a.b". With no colon, lastIndexOf returns -1 and
            // the whole string is kept.
            val packageName = it.dataString!!.substring(it.dataString!!.lastIndexOf(":") + 1)

            when (intent?.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    Log.d("PackageReceiver", "应用安装: $packageName")
                    DownloadManager.instance.apply {
                        Log.e("DownloadManager", "安装 packageName = $packageName")
                        DownloadManager.downloadInfos.forEach { entry ->
                            if (entry.value.filePath  == packageName
                            ) {
                                Log.d("DownloadManager", "forEach ${entry.value.filePath}")
                                entry.value.state = 90
                                DownloadManager.instance.notifyListeners(entry.value, ListenerInvokeDAlt)
                                TaskExecutor.submitTask(download.EntryFileExistsCheck(entry))
                                // This returns from onReceive itself, so only the first matching
                                // entry is updated on install.
                                return
                            }
                        }
                    }

                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                    Log.d("PackageReceiver", "应用卸载: $packageName")
                    DownloadManager.instance.apply {
                        Log.e("DownloadManager", "卸载 packageName = $packageName")
                        DownloadManager.downloadInfos.forEach { entry ->
                            if(entry.value.filePath == packageName
                            ){
                                entry.value.state = 10
                                // There is no return here, so every entry that shares the package
                                // name is reset.
                                entry.value.downloadedSize = 0
                                DownloadManager.instance.notifyListeners(entry.value, ListenerInvokeAAlt)
                            }
                        }
                    }
                }
                Intent.ACTION_PACKAGE_REPLACED -> {
                    Log.d("PackageReceiver", "应用覆盖: $packageName")
                }
                else -> {
                    Log.d("PackageReceiver", "其他: $packageName")
                }
            }
        }
    }
}
