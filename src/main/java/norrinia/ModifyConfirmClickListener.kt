package norrinia

import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.lormevio.qygf.bean.res.PhoneInstance

/**
 * Receives the instance looked up for the activity's instanceCode; null (not found) keeps the
 * previous one.
 */
class ModifyConfirmClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : (PhoneInstance?) -> Unit {
    override fun invoke(phoneInstance: PhoneInstance?) {
        if (phoneInstance == null) return
        activity.currentPhoneInstance = phoneInstance
        activity.updateInstanceView()
    }
}
