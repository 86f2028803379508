/*
 * Click handler that starts auto-refresh on the main phone fragment's page.
 */
package app.ui

import android.view.View

internal class PageRefreshClick(private val fragment: PhoneMainFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.binding!!.page.autoRefresh()
    }
}
