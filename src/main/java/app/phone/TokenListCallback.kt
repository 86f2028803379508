/*
 * Handles the fetched server-token list for the connection screen. It keeps the first token on the
 * activity and passes its uToken and parsed service token to the callback. An empty list, or a
 * token with no parsed service object, reports a connect failure, shows a toast and closes the
 * activity.
 */
package app.phone

import com.lormevio.qygf.bean.res.PhoneServerToken
import com.lormevio.qygf.bean.res.ServiceToken
import com.lormevio.qygf.ui.act.NorriNiaYsActivity
import util.ToastUtils

class TokenListCallback(
    private val activity: NorriNiaYsActivity,
    private val callback: (String, ServiceToken) -> Unit,
) : (List<PhoneServerToken>) -> Unit {
    override fun invoke(list: List<PhoneServerToken>) {
        if (list.isNotEmpty()) {
            val chooseOne = list.first()
            activity.serverToken = chooseOne
            val serviceTokenYs = chooseOne.getServiceTokenYsObj()
            if (serviceTokenYs == null) {
                activity.onConnectFailed("-1", "连接失败[获取token失败，token为空]")
                ToastUtils.show("连接失败[获取token失败]")
                activity.finish()
            } else {
                this.callback(chooseOne.uToken, serviceTokenYs)
            }
        } else {
            activity.onConnectFailed("-1", "连接失败[获取token失败，token为空]")
            ToastUtils.show("连接失败[获取token失败]")
            activity.finish()
        }
    }
}
