/*
 * Runs one deferred action against an untyped target, choosing the action by the integer kind so a
 * single Runnable class can be posted from many unrelated places. Each branch of run() casts
 * target to the type its kind expects, so a mismatched pair throws ClassCastException only when
 * the runnable executes. The branches send a timestamped message over a WebSocketClient, build the
 * floating in-game menu, save group sort order, request a one-key login token, count down a latch
 * and release a video buffer, among smaller calls. No state is kept between runs beyond what each
 * target holds.
 */
package app.listeners

import android.view.Gravity
import android.view.View
import app.checklink.ArrayUtils
import app.checklink.WebSocketClient
import app.phone.GamePlayMenuClickAction
import app.phone.GamePlayMenuClickListener
import app.phone.GroupErrorHandler
import app.phone.GroupSortSaveJob
import app.phone.MenuExpandHandler
import app.phone.PhoneGameCloseAction
import app.phone.PlayDownloadClickListener
import app.phone.ResolutionListSetup
import app.phone.ResolutionToggleHandler
import app.phone2.setOnClickAction
import cn.jzvd.JZMediaSystem
import com.baidu.armvm.mciwebrtc.SurfaceTextureHelper
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingWindowDraggableRule
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.databinding.ActivityPhoneGroupManagerBinding
import com.lormevio.qygf.databinding.ActivityNorriNiaGameBinding
import com.lormevio.qygf.databinding.DialogPhoneGamePlayMenuBinding
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.lormevio.qygf.ui.act.PhoneGroupManagerActivity
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.lormevio.qygf.widgets.FileSyncView
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import com.sjyaz.qygf.R
import com.smart.webrtc.VideoFrame
import java.util.concurrent.CountDownLatch
import org.json.JSONException

/**
 * 按 kind 对 target 执行对应操作的 Runnable。
 */
class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Any kind not listed, including negatives, falls to the else branch and is treated as a
        // VideoFrame.I420Buffer.
        when (kind) {
            // One of JZMediaSystem's own posted callbacks (R8 name m). The jiaozi library runs
            // its callbacks itself and nothing here posts this kind, so there is nothing to run.
            0 -> target as JZMediaSystem
            1 -> {
                val c = target as WebSocketClient
                // An inactive session drops the action, so a runnable that arrives after the
                // session ends sends nothing.
                if (!c.sessionActive) return
                // extraInfo is changed in place, so the shared object keeps the "ts" of the last
                // send.
                val p = c.extraInfo
                var m: ByteArray? = null
                try {
                    p.put("ts", System.currentTimeMillis())
                    // Message type 1003 carries the JSON text; if put throws JSONException, m
                    // stays null and send still receives it.
                    m = ArrayUtils.buildMessage(1003, p.toString())
                } catch (e: JSONException) {
                }
                c.send(m)
            }
            2 -> SurfaceTextureHelper.a(target as SurfaceTextureHelper)
            3 -> {
                (target as EasyWindow<*>).cancel()
            }
            4 -> (target as BasicTitleVBActivity<*>).subStatusHeight()
            5 -> {
                val c = target as PhoneGamePlayActivity
                // Loading is hidden on every run, even when the menu window already exists.
                c.hideLoading()
                // Only the first run builds the floating menu; later runs skip straight to the
                // listener registration.
                if (c.floatWindow == null) {
                    val w = EasyWindow.with(c)
                    w.setContentView(R.layout.dialog_phone_game_play_menu)
                        .setWindowDraggableRule(MovingWindowDraggableRule())
                        .setWindowLocation(Gravity.END, 0, 0).show()
                    // The window is stored before its content is bound, so a failed lookup below
                    // still prevents a second window on the next run.
                    c.floatWindow = w
                    val contentView = w.getContentView()
                    // If the content view or menuRoot is missing, the window stays shown with no
                    // binding and no click handlers.
                    if (contentView != null) {
                        val menuRoot = contentView.findViewById<View>(R.id.menuRoot)
                        if (menuRoot != null) {
                            val menuBinding = DialogPhoneGamePlayMenuBinding.bind(menuRoot)
                            c.menuBinding = menuBinding
                            c.updateCountDown()
                            // runOnUiThread runs the update at once when already on the UI thread,
                            // otherwise posts it.
                            c.runOnUiThread { c.updateNetDelay() }

                            // A null resolution sets null text on tvResolution.
                            val selectRate = c.findResolution()
                            menuBinding.tvResolution
                                .setText(selectRate?.text)

                            menuBinding.tvClose.setOnClickAction(GamePlayMenuClickAction(menuBinding))
                            menuBinding.collapsedMenu
                                .setOnClickAction(MenuExpandHandler(menuBinding))
                            menuBinding.llResolution
                                .setOnClickAction(ResolutionToggleHandler(menuBinding))
                            menuBinding.llQuit
                                .setOnClickAction(PhoneGameCloseAction(c))

                            // Throws if the activity's binding is of another type.
                            val playActivity = c.mViewBind as ActivityNorriNiaGameBinding
                            playActivity.flDownloadController
                                .setOnClickAction(PlayDownloadClickListener(c))

                            menuBinding.llDownload
                                .setOnClickAction(GamePlayMenuClickListener(c))
                            menuBinding.rvResolution
                                .linear().setup(ResolutionListSetup(c, menuBinding))
                                .models = c.resolutions
                        }
                    }
                }
                // Runs on every call, outside the floatWindow guard, keyed by the download URL
                // read from the activity's intent.
                DownloadManager.addListener(
                    PhoneGamePlayActivity.getDownloadUrl(c.intent),
                    c.downloadListener
                )
            }
            6 -> {
                val c = target as PhoneGroupManagerActivity
                // Keeps only PhoneGroupExpandInfo rows and drops groupId 0; null models give an
                // empty list.
                val l = (c.mViewBind as ActivityPhoneGroupManagerBinding)
                    .rvGroups.bindingAdapter.models
                    ?.filterIsInstance<PhoneGroupExpandInfo>()
                    ?.filter { g -> g.groupId != 0 } ?: emptyList()

                // Nothing is saved for an empty list or while an earlier save holds dragLocked.
                if (l.isEmpty() || c.dragLocked) return
                // Sort numbers start at 1 in list order: groups [7, 3] become {group_id 7, sort 1}
                // and {group_id 3, sort 2}.
                val sortList = l.mapIndexed { i, g ->
                    mapOf("group_id" to g.groupId, "sort" to i + 1)
                }
                // The lock is set before the request starts and is never cleared here, so later
                // runs return early until something else resets it.
                c.dragLocked = true
                // The request runs in a lifecycle-bound scope; failures go to GroupErrorHandler.
                c.scopeNetLife { GroupSortSaveJob(c, sortList) }
                    .catch(GroupErrorHandler(c))

            }
            7 -> {
                val c = target as LoginOneKeyActivity
                // A token is requested only if it is not skipped and the activity is neither
                // finishing nor destroyed.
                if (!c.skipTokenRequest && !c.isFinishing() && !c.isDestroyed()) {
                    c.oneKeyHelper().getLoginToken(c, 5000)
                }
            }
            8 -> (target as FileSyncView).refreshStatus()
            9 -> (target as CountDownLatch).countDown()
            else -> (target as VideoFrame.I420Buffer).release()
        }
    }
}
