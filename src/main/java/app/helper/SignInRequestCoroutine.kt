/*
 * Fetches this week's sign-in status and then its reward list, merges both into one
 * SignInWeekDetails, and shows SignInDialog. The two Post requests run one after the other with
 * await, so the caller must be in a coroutine. In check mode, the dialog is skipped when today is
 * already signed in or was already shown today. Otherwise today's date is stored and the dialog is
 * handed to DialogTaskQueue under priority 10. Outside check mode, the dialog is shown at once.
 */
package app.helper

import androidx.fragment.app.FragmentManager
import app.ui.SignInDialog
import app.ui2.SharedPrefs
import com.drake.net.Post
import com.lormevio.qygf.bean.SignInWeekDetails
import com.lormevio.qygf.bean.res.SignInDayInfo
import com.lormevio.qygf.bean.res.SignInRewardRes
import com.lormevio.qygf.bean.res.SignInWeekStatusRes
import kotlinx.coroutines.CoroutineScope

object SignInRequestCoroutine {

    /**
     * 签到请求
     */
    suspend fun CoroutineScope.requestSignIn(isCheck: Boolean, fragmentManager: FragmentManager) {
        // 请求当前签到的状态
        val signInWeekStatusRes = Post<SignInWeekStatusRes>("signin/get-index").await()
        // 检查模式下，如果今天已经展示过或者已经签到了，则不必请求奖励，直接返回 不显示dialog
        val dateString = SharedPrefs.getInstance().getString("params_sign_in_showed_date")
        // Both conditions apply only when isCheck is true, so a manual call always goes on. The
        // stored date is the value written below in check mode.
        if ((signInWeekStatusRes.isTodaySignIn() || dateString == signInWeekStatusRes.today) && isCheck) {
            // Uses priority 10, the same value attachShowCallback uses below, so the skip and show
            // paths address the same queue entry.
            DialogTaskQueue.dismissByPriority(10)
            return
        }

        // 请求列表
        val signInRewardRes = Post<SignInRewardRes>("signin/reward").await()

        val signInWeekDetails = SignInWeekDetails()
        signInWeekDetails.toDayIndex = signInWeekStatusRes.getTodayIndex()
        val accumulateList = signInRewardRes.accumulateReward
        val toDayIndex = signInWeekStatusRes.getTodayIndex()
        // The week's length follows signInReward. Status content and accumulateReward are read at
        // the same position as each reward.
        signInRewardRes.signInReward.forEachIndexed { index, signInDayInfo ->
            val info = SignInDayInfo()
            val content = signInWeekStatusRes.info.content
            // When content is shorter than the reward list, the extra days keep the default signIn
            // of a new SignInDayInfo.
            if (index in content.indices) {
                info.signIn = content[index].signIn
            }
            // 今天及之后未签到的标记为 2
            if (index >= toDayIndex && info.signIn == 0) {
                info.signIn = 2
            }
            info.day = signInDayInfo.day
            info.time = signInDayInfo.time
            // 累计奖励按相同下标取值
            info.accumulateTime = accumulateList[index].time

            signInWeekDetails.signInWeekList += info
        }

        // 检查模式下记录展示日期并加入弹窗队列，否则直接展示
        if (isCheck) {
            // 更新展示的日期
            SharedPrefs.getInstance().putString("params_sign_in_showed_date", signInWeekStatusRes.today)
            // The dialog is shown only when the queue runs this callback. The lambda captures the
            // details and fragmentManager until then.
            DialogTaskQueue.attachShowCallback(10) {
                // An empty reward list means no dialog, in both modes.
                if (signInWeekDetails.signInWeekList.isNotEmpty()) {
                    SignInDialog(signInWeekDetails).show(
                        fragmentManager, "SignInDialogFragment"
                    )
                }
            }
        } else {
            if (signInWeekDetails.signInWeekList.isNotEmpty()) {
                SignInDialog(signInWeekDetails).show(
                    fragmentManager, "SignInDialogFragment"
                )
            }
        }
    }

}
