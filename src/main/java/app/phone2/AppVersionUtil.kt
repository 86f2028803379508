/*
 * Reads the installed app's version code and version name from the package manager through the
 * application context held by BasicApp. Each function returns an empty string and prints the stack
 * trace if the lookup throws.
 */
package app.phone2

import android.os.Build
import com.lormevio.qygf.basic.BasicApp

fun getVersionCode(): String {
    var versionCode = ""
    try {
        val context = BasicApp.context
        // From API 28 (P) the long version code is used; older releases read the int versionCode
        // field instead.
        versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) "" + context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).longVersionCode else "" + context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionCode
}

fun getVersionName(): String {
    var versionName = ""
    try {
        val context = BasicApp.context
        versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionName
}
