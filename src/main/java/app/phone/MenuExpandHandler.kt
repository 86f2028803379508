/*
 * Click handler that switches the game menu from its collapsed form to its expanded one.
 */
package app.phone

import android.view.View

import app.phone2.hide
import app.phone2.show
import com.lormevio.qygf.databinding.DialogPhoneGamePlayMenuBinding

class MenuExpandHandler(private val binding: DialogPhoneGamePlayMenuBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.collapsedMenu.hide()
        binding.expandMenu.show()
    }
}
