/*
 * Switches the game web activity's state layout to its error view when a loaded page title looks
 * like an error page.
 */
package app.phone

import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lormevio.qygf.ui.act.GameWebActivity

class GameWebChromeClient(val activity: GameWebActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title == null) {
            return
        }
        Log.e("GameWebActivityTAG", "onReceivedTitle view : $view   title = $title")
        // These are case-sensitive substring checks: "Error" matches but "error" does not, and any
        // title containing "404" or "500" counts.
        if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
            activity.mViewBind.state.showError()
        }
    }
}
