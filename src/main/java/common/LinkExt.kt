package common

import app.phone2.openLoginOrHome
import com.lormevio.qygf.basic.BasicWebActivity
import com.lormevio.qygf.basic.act.BasicActivity

/**
 * Goes on to login or home like every other way out of the ad; a non-empty [link] is then opened
 * in the web page on top of it, so closing the page lands there.
 */
fun BasicActivity.openLinkOrMain(link: String?) {
    openLoginOrHome()
    if (!link.isNullOrEmpty()) {
        BasicWebActivity.launch(this, "", link)
    }
}
