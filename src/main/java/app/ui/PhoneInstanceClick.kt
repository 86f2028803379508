/*
 * Click handler that opens its phone instance through the parent PhoneMainFragment. It does
 * nothing when the parent is null or another type.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.bean.res.PhoneInstance

internal class PhoneInstanceClick(
    private val fragment: PhoneInstanceFragment,
    private val phoneInstance: PhoneInstance
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        (fragment.parentFragment as? PhoneMainFragment)?.openPhone(phoneInstance)
    }
}
