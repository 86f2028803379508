package app.ui

import android.view.View
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity

/**
 * The home menu's "新增云手机": opens the goods screen to buy a phone. Does nothing once the
 * fragment is detached.
 */
internal class PhoneAddClickLambda(private val fragment: PhoneMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let { PhoneGoodsActivity.launch(it) }
    }
}
