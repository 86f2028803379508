package app.phone

import android.view.View
import androidx.appcompat.widget.j_2
import com.lormevio.qygf.ui.act.GameDetailActivity
import kotlin.jvm.internal.Lambda

class GamePrivacyClick(val activity: GameDetailActivity) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Unlike the role link, the privacy URL is passed on without an emptiness check.
        j_2.i.N(activity, activity.gameDetailInfo.gamePrivacyUrl, "")
    }

}
