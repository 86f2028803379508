/*
 * Collapses the game play menu on click by showing the collapsed bar and hiding the expanded menu
 * and the resolution list.
 */
package app.phone

import android.view.View
import app.phone2.hide
import app.phone2.show
import com.lormevio.qygf.databinding.DialogPhoneGamePlayMenuBinding

class GamePlayMenuClickAction(
    private val binding: DialogPhoneGamePlayMenuBinding
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        binding.collapsedMenu.show()
        binding.expandMenu.hide()
        binding.clResolutionList.hide()
    }
}
