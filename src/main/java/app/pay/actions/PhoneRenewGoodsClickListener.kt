/*
 * Click handler that opens the renew goods screen. It passes the activity's phone list, serialized
 * to JSON, under the params_key_phone_list extra.
 */
package app.pay.actions

import android.content.Intent
import android.view.View
import app.ui2.GsonUtil
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewGoodsActivity

class PhoneRenewGoodsClickListener(private val activity: PhoneRenewActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val intent = Intent(activity, PhoneRenewGoodsActivity::class.java)
        intent.putExtra("params_key_phone_list", GsonUtil.toJson(activity.phoneList))
        activity.startActivity(intent)
    }
}
