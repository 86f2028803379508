/*
 * Opens the online customer-service page in OnlineServiceWebActivity, passing it a title and a URL
 * built from the user's uid, phone and app name.
 */
package app.ui

import android.content.Intent
import android.view.View
import common.StringUtils
import com.lormevio.qygf.ui.act.OnlineServiceWebActivity
import com.sjyaz.qygf.R

class OnlineServiceClickListener(val fragment: MineFragment) : Function1<android.view.View, Unit> {
    override fun invoke(it: android.view.View) {
        fragment.context?.let {
            // If userInfo is null, string interpolation puts the literal text "null" in the phone
            // parameter.
            val url =
                "https://chat.support.example/index/index/kefu?u=YOUR_SERVICE_ID&uid=${StringUtils.uid()}&platform=13&phone=${StringUtils.userInfo?.phone}&game_id=2&game_name=${fragment.getString(R.string.app_name)}"
            val intent = Intent(it, OnlineServiceWebActivity::class.java)
            intent.putExtra("title", "在线客服")
            intent.putExtra("url", url)
            it.startActivity(intent)
        }
    }
}
