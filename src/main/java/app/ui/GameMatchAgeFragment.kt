/*
 * A bottom sheet that gives its close view a RetryClickListener in initData. initViews does
 * nothing.
 */
package app.ui

import app.phone2.setOnClickAction
import com.lormevio.qygf.databinding.FragmentGameMatchAgeBinding
import ui.base.fragment.BaseBottomSheetDialog

class GameMatchAgeFragment : BaseBottomSheetDialog<FragmentGameMatchAgeBinding>() {

    private val stats = mutableListOf<Pair<Long, Long>>()


    override fun initData() {
        // binding is asserted non-null here.
        binding!!.flClose.setOnClickAction(RetryClickListener(this))
    }

    override fun initViews() {

    }


}
