/*
 * Click handler that switches the welfare list between its first two entries and the full list,
 * and sets the toggle's label and end arrow to match.
 */
package app.phone

import android.view.View
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.lormevio.qygf.bean.res.game.GameWelfareInfo
import com.lormevio.qygf.databinding.ActivityGameDetailBinding
import com.sjyaz.qygf.R

class WelfareToggleClick(
    val thisInitWelfareList: ActivityGameDetailBinding,
    val welfareList: List<GameWelfareInfo>
) : (View) -> Unit {
    override fun invoke(it: View) {
        thisInitWelfareList.rvWelfare.apply {
            val t: String
            // Exactly two shown models means collapsed, so this tap expands. Any other count
            // collapses. subList(0, 2) requires welfareList to hold at least two items.
            val isale = mutable.size == 2
            val imgid: Int
            if (isale) {
                setModels(welfareList)
                t = "收起"
                imgid = R.drawable.ic_arrow_top_purple
            } else {
                setModels(welfareList.subList(0, 2))
                t = "更多礼包"
                imgid = R.drawable.ic_arrow_download_purple
            }
            thisInitWelfareList.tvMoreToggle.text = t
            // Only the end drawable is set; passing 0 clears the other three sides.
            thisInitWelfareList.tvMoreToggle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                imgid,
                0
            )
        }
    }
}
