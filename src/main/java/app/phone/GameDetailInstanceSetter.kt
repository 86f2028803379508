/*
 * Callback that stores a received instance list on GameDetailActivity, replacing its previous
 * phoneInstances.
 */
package app.phone

import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.GameDetailActivity

/**
 * 设备列表回调函数
 */
class GameDetailInstanceSetter(
    private val activity: GameDetailActivity
) : (List<PhoneInstance>) -> Unit {

    override fun invoke(data: List<PhoneInstance>) {
        activity.phoneInstances = data
    }
}
