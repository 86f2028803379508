/*
 * Turns a tag from the Mine screen's common menu list into an action. Most tags open an activity
 * using the list view's context. One tag first checks the fragment's firstLoad, one sets a
 * shared-preferences flag, and one runs a sign-in request. Tags without a branch do nothing.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.helper.NetErrorCatchHandler
import app.helper.SignInRequestCoroutine
import app.ui2.SharedPrefs
import util.ToastUtils
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.databinding.FragmentMineBinding
import com.lormevio.qygf.ui.act.CloudSpaceActivity
import com.lormevio.qygf.ui.act.PhoneAuthorizeActivity
import com.lormevio.qygf.ui.act.PhoneCacheClearActivity
import com.lormevio.qygf.ui.act.PhoneManagerActivity
import com.lormevio.qygf.ui.act.PhoneNetCheckActivity
import com.lormevio.qygf.ui.act.ToolsMallActivity
import com.lormevio.qygf.ui.act.WeChatNoticeActivity
import com.lormevio.qygf.ui.act.setting.PhoneSettingActivity

internal class MineMenuClickHandler(
    private val binding: FragmentMineBinding,
    private val fragment: MineFragment
) : Function1<Int, Unit> {

    override fun invoke(tag: Int) {
        when (tag) {
            3 -> {
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, PhoneManagerActivity::class.java))

            }

            4 -> {
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, PhoneSettingActivity::class.java))
            }

            10 -> {
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, PhoneAuthorizeActivity::class.java))
            }

            12 -> {
                // Tag 12 goes on only when firstLoad is true. Otherwise it shows a toast asking
                // the user to buy a device first and returns without launching.
                if (!fragment.firstLoad) {
                    ToastUtils.toast("请先购买设备")
                    return
                }
                CloudSpaceActivity.launch(binding.rvCommon.context, "")
            }

            11 -> {
                // The clicked flag for the WeChat notice is written as true before the activity
                // starts. This file never resets it.
                SharedPrefs.getInstance().putBoolean("params_is_clicked_wechat_notice", true)
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, WeChatNoticeActivity::class.java))

            }

            14 -> {
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, PhoneNetCheckActivity::class.java))
            }

            7 -> {
                // The sign-in request runs in a scope tied to the fragment's lifecycle and uses
                // its child fragment manager. Failures are passed to NetErrorCatchHandler created
                // with false.
                val childFragmentManager = fragment.childFragmentManager
                val lifecycleOwner: LifecycleOwner = fragment
                lifecycleOwner.scopeNetLife { with(SignInRequestCoroutine) { requestSignIn(false, childFragmentManager) } }
                    .catch(NetErrorCatchHandler(false))
            }

            6 -> {
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, ToolsMallActivity::class.java))
            }

            13 -> {
                val context = binding.rvCommon.context;
                context.startActivity(Intent(context, PhoneCacheClearActivity::class.java))
            }
        }
    }
}
