/*
 * Builds the device's app list off the main thread and hands it to PhoneUploadFragment. Installed
 * packages are read first, then launcher apps add any package not yet seen. Both go into a map
 * keyed by package name that keeps first-insertion order. The list is applied on the main thread,
 * where the current search text is re-filtered and a permission prompt appears when only this app
 * was readable.
 */
package app.ui

import android.content.Context
import app.ui2.CommonDialogs
import com.drake.net.utils.withMain
import com.lormevio.qygf.bean.upload.AppInfo
import com.sjyaz.qygf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAppListJob(
    private val context: Context,
    private val fragment: PhoneUploadFragment
) {

    suspend fun run() = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        val appMap = LinkedHashMap<String, AppInfo>()

        try {
            val packages = pm.getInstalledPackages(0)
            for (info in packages) {
                // Packages that toAppInfo maps to null are skipped, and a repeated package name
                // overwrites the earlier entry in place.
                val appInfo = info.toAppInfo(pm) ?: continue
                appMap[appInfo.packageName] = appInfo
            }
        } catch (t: Throwable) {
            // Keep whatever was collected before the failure
        }

        try {
            val launcherApps = pm.desktopApps()
            for (appInfo in launcherApps) {
                // putIfAbsent keeps the installed-package entry, so launcher apps only add
                // packages the first query missed.
                appMap.putIfAbsent(appInfo.packageName, appInfo)
            }
        } catch (t: Throwable) {
            // Keep whatever was collected before the failure
        }

        val result = appMap.values.toList().distinct()
        withMain {
            applyAppList(result)
        }
    }

    private fun applyAppList(result: List<AppInfo>) {
        fragment.appList = result
        fragment.filterApps(fragment.binding.etSearch.text?.toString() ?: "")
        if (!fragment.isSearching) {
            // Only this app visible: the system blocks reading the app list
            val onlySelf = result.size <= 1 && result.firstOrNull()?.packageName == context.packageName
            // isSearching is set before the prompt, so later list loads skip this check while it
            // stays true.
            if (onlySelf) {
                fragment.isSearching = true
                CommonDialogs.showConfirmDialog(
                    context,
                    icon = R.drawable.ic_action_tip,
                    title = "温馨提示",
                    content = "当前系统限制读取应用列表，请在应用权限中开启“读取应用列表”权限后返回刷新。",
                    positiveTxt = "去设置",
                    positiveCallBack = AppSettingsOpener(context)
                )
            }
        }
    }
}
