/*
 * Opens the game search screen and passes the marquee's current message as the "keyWord" extra.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.databinding.FragmentGameBinding
import com.lormevio.qygf.ui.act.GameSearchActivity

class MarqueeSearchClick(
    private val binding: FragmentGameBinding,
    private val fragment: GameFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no marquee messages an empty keyword is sent, so the position index is never used
        // on an empty list.
        val keyword: String = if (binding.marqueeView.messages.isNotEmpty()) {
            binding.marqueeView.messages[binding.marqueeView.position].toString()
        } else {
            ""
        }
        // Without an attached context the click does nothing.
        fragment.context?.let { context ->
            context.startActivity(Intent(context, GameSearchActivity::class.java).putExtra("keyWord", keyword))
        }
    }
}
