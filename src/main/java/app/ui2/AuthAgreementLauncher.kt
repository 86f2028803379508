/*
 * Opens a web page with the authorized-user agreement whenever this no-argument function object is
 * invoked.
 */
package app.ui2

import android.content.Context
import com.lormevio.qygf.basic.BasicWebActivity
import com.sjyaz.qygf.R

class AuthAgreementLauncher(val context: Context) : () -> Unit {
    /**
     * The title comes from string resources, while the page address is fixed.
     */
    override fun invoke() {
        BasicWebActivity.launch(
            context,
            context.getString(R.string.agreement_authed),
            "https://download.agreements.example/html/sj_yun_auth.html"
        )
    }
}
