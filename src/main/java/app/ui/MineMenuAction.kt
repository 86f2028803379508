/*
 * Maps an item index from the mine screen's list to a navigation action: member recharge, member
 * renewal, order records or recharge-code redemption. Indexes other than 0, 1, 2 and 5 do nothing.
 * Redemption first makes sure a user is loaded, restoring it from preferences when the in-memory
 * copy is null, and then checks the identity flag.
 */
package app.ui

import android.content.Intent
import common.StringUtils
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.FragmentMineBinding
import com.lormevio.qygf.ui.act.CertificationActivity
import com.lormevio.qygf.ui.act.PhoneCdkActivity
import com.lormevio.qygf.ui.act.pay.OrderListActivity
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import util.ToastUtils

class MineMenuAction(val binding: FragmentMineBinding) : (Int) -> Unit {
    override fun invoke(item: Int) {
        // The list's context is used to start every screen below.
        val context = binding.rvCommon.context
        when (item) {
            0 -> {
                //会员充值
                PhoneGoodsActivity.launch(context)
            }

            1 -> {
                //会员续费

                PhoneRenewActivity.start(context, null)
            }

            2 -> {
                //订单记录
                context.startActivity(Intent(context, OrderListActivity::class.java))
            }

            5 -> {
                //充值码兑换

                if (StringUtils.userInfo == null) {
                    // With no cached user, restore it from the "params_user" pref. If that pref is
                    // absent, StringUtils.userInfo stays null.
                    val paramsUser =
                        SharedPrefs.getInstance().preferences.getString("params_user", null)
                    if (paramsUser != null) {
                        StringUtils.userInfo = GsonUtil.fromJson(paramsUser, UserInfo::class.java)
                    }
                }

                // A null user, or a null or false identityFlag, counts as not verified, so the
                // user gets a toast and is then sent to certification.
                if (StringUtils.userInfo?.identityFlag == true) {
                    PhoneCdkActivity.start(context)
                } else {
                    ToastUtils.toast("您的账号未实名认证，无法进行兑换，请前往完成实名信息认证")
                    CertificationActivity.launch(context)
                }


            }
        }
    }
}
