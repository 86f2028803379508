package app.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.lormevio.qygf.bean.upload.AppInfo
import java.io.File

/**
 * The installed-app scan behind the upload app list (LoadAppListJob): an installed package as an
 * [AppInfo] for its APK (label, version, APK path and size, icon). System apps that were never
 * updated give null, as does a package without an APK path.
 */
internal fun PackageInfo.toAppInfo(pm: PackageManager): AppInfo? {
    val app = applicationInfo ?: return null
    if (app.flags and ApplicationInfo.FLAG_SYSTEM != 0 &&
        app.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0
    ) return null
    val apk = File(app.sourceDir ?: return null)
    val info = this
    return AppInfo().apply {
        packageName = info.packageName
        apkName = app.loadLabel(pm).toString()
        versionName = info.versionName.orEmpty()
        filePath = apk.absolutePath
        apkSize = apk.length()
        apkIcon = app.loadIcon(pm)
    }
}

/**
 * The apps that have a launcher entry, for systems where the installed-package list is limited;
 * filtered as [toAppInfo] does.
 */
internal fun PackageManager.desktopApps(): List<AppInfo> {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    return queryIntentActivities(launcher, 0)
        .map { it.activityInfo.packageName }
        .distinct()
        .mapNotNull { getPackageInfo(it, 0).toAppInfo(this) }
}
