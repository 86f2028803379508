/*
 * Click handler that opens the phone operation screen using the phone main fragment's context.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.PhoneOperationActivity

internal class OpenPhoneOperationClick(
    private val fragment: PhoneMainFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Does nothing when the fragment has no context.
        fragment.context?.let { context ->
            context.startActivity(Intent(context, PhoneOperationActivity::class.java))
        }
    }
}
