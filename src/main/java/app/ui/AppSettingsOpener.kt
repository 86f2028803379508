/*
 * Opens the system app-details settings screen for this app, using the context's package name as a
 * package: URI.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 跳转系统应用详情页。
 */
class AppSettingsOpener(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }
}
