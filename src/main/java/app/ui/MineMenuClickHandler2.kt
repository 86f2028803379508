/*
 * Maps a tapped common-function item type to an activity: 8 opens GameMineActivity, 9 opens
 * GameWelfareActivity, and any other value does nothing.
 */
package app.ui

import android.content.Intent
import com.lormevio.qygf.databinding.FragmentMineBinding
import com.lormevio.qygf.ui.act.GameMineActivity
import com.lormevio.qygf.ui.act.GameWelfareActivity

/**
 * 点击常用功能列表的Item，按类型跳转到对应页面。
 */
class MineMenuClickHandler2(
    private val binding: FragmentMineBinding,
) :
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Uses the list view's context to launch, so no separate context is held.
        val context = binding.rvCommon.context
        when (p1) {
            //我的游戏
            8 -> {
                context.startActivity(Intent(context, GameMineActivity::class.java))
            }
            //游戏福利
            9 -> {
                context.startActivity(Intent(context, GameWelfareActivity::class.java))
            }
        }
    }
}
