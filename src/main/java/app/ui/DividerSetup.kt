/*
 * Sets up list dividers with margins of 14 and the shape_divider drawable.
 */
package app.ui

import com.drake.brv.DefaultDecoration
import com.sjyaz.qygf.R

object DividerSetup : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setMargin(14, 14, true)
        divider.setDrawable(R.drawable.shape_divider)
    }
}
