/*
 * Runs a remote game session through BgsSdk on this screen, with a panel that downloads the same
 * game's package. onContentInit animates a loading bar, fetches the game's play data and builds
 * the SDK config. Once init succeeds, SdkCallback2 fetches a server token, starts the game and
 * starts the play-time countdown. UI work from SDK callbacks is posted through runOnUiThread or
 * the main-looper handler. The launching intent holds the game id, name, icon and download
 * details, which Launcher, GameIntentProvider and the download panel all read. Init failure,
 * connection loss or a finished install ends the activity.
 */
package com.lormevio.qygf.ui.act

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import common.StringUtils

import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.hjq.window.EasyWindow
import com.nortetec.commonplaysdk.BgsSdk
import com.nortetec.commonplaysdk.BgsSdkCallback
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.PhoneGamePlayMsgRes
import com.lormevio.qygf.bean.PhoneGamePlayTokenRes
import com.lormevio.qygf.bean.NorriNiaInfoRf
import com.lormevio.qygf.bean.PhoneResolution
import com.lormevio.qygf.bean.res.game.GameInfo
import com.lormevio.qygf.databinding.ActivityNorriNiaGameBinding
import com.lormevio.qygf.databinding.DialogPhoneGamePlayMenuBinding
import com.lormevio.qygf.databinding.DialogNorriNiaGameOverBinding
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import com.sjyaz.qygf.R

import app.phone.PlayActivityAnimUpdater
import app.phone.PhoneGamePlayAnimatorListener
import app.phone.DownloadCancelAction
import app.phone.GamePlayExitCallback
import app.phone.CountdownTimer
import app.phone.GamePlayTimeUpdater
import app.phone.GamePlayTimerFinishAction
import app.listeners.ActionRunnable
import app.listeners.UpdateTask

import app.phone2.hide
import app.phone2.show

import app.pay.actions.ModifyClickListener
import app.ui2.DialogCloseClickListener

import app.ui2.CommonDialogs
import app.ui2.SharedPrefs
import app.ui2.GsonUtil

import app.checklink.loadRes
import app.checklink.loadUrl

import download.DownloadParams
import download.DownloadListener
import download.DownloadTask
import download.startDownload

import util.ToastUtils

class PhoneGamePlayActivity : BasicVBActivity<ActivityNorriNiaGameBinding>() {

    companion object Launcher {
        /**
         * Returns an empty string when the extra is missing, so later lookups and queries get ""
         * rather than null.
         */
        fun getGameId(intent: Intent): String {
            return StringUtils.nullToEmpty(intent.getStringExtra("params_game_id"))
        }

        fun getDownloadUrl(intent: Intent): String {
            return StringUtils.nullToEmpty(intent.getStringExtra("params_game_download_url"))
        }

        /**
         * Packs the GameInfo fields into intent extras under the same keys that the getters and
         * GameIntentProvider read back, then starts the activity; gameId is passed separately from
         * the model.
         */
        fun start2(context: Context, gameId: String, model: GameInfo) {
            val intent = Intent(context, PhoneGamePlayActivity::class.java)
            intent.putExtra("params_game_id", gameId)
            intent.putExtra("params_game_name", model.name)
            intent.putExtra("params_game_download_url", model.androidDownloadUrl)
            intent.putExtra("params_game_icon_url", model.gameIcon)
            intent.putExtra("params_game_package_name", model.androidPackageName)
            intent.putExtra("params_game_file_name", model.downloadFileName)
            intent.putExtra("params_game_file_size", model.downloadFileSize)
            context.startActivity(intent)
        }

        /** Collapses the floating menu, e.g. a few seconds after the first frame. */
        @JvmStatic
        fun hideMenu(activity: PhoneGamePlayActivity) {
            activity.collapseMenu()
        }
    }


    /**
     * Null until the first network call returns play time; every use goes through ?. so calls made
     * before then do nothing.
     */
    var sdk: BgsSdk? = null
    var floatWindow: EasyWindow<*>? = null
    var countDownTimer: CountdownTimer? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Each entry is an id, a label, a width, a height and a bitrate; findResolution matches on the
     * id, so list order does not matter and the ids must stay unique.
     */
    val resolutions = arrayListOf(
        PhoneResolution("2", "标清", 540, 960, 4096),
        PhoneResolution("3", "高清", 720, 1280, 8192),
        PhoneResolution("1", "流畅", 405, 720, 2048)
    )

    /**
     * Drives the fake 0–99 loading progress; hideLoading cancels it so its updates stop
     * overwriting the final 100%.
     */
    var progressAnimator: ValueAnimator? = null

    /**
     * Set from the token response in onInitSuccess, then read by startCountDown and
     * updateCountDown; the playTime fetched in onContentInit is a local that only feeds the SDK
     * config.
     */
    var playTime = 0L



    /**
     * Written from each onPlayInfo report and shown by updateNetDelay.
     */
    var delayTime = 0

    /**
     * Null until assigned, and while null every menu update (delay, countdown, collapse) is
     * skipped.
     */
    var menuBinding: DialogPhoneGamePlayMenuBinding? = null

    /**
     * Apart from onCompleted, these callbacks only refresh the panel while it is visible. Events
     * that arrive while it is hidden are dropped, and showDownloadView re-reads the state when it
     * opens.
     */
    val downloadListener = object : DownloadListener {
        override fun onIdle() {
            if (mViewBind.llDownloadRoot.isVisible) {
                mViewBind.tvDownloadStatus.text = "下载"
            }
        }

        override fun onStart() {
            if (mViewBind.llDownloadRoot.isVisible) {
                mViewBind.tvDownloadStatus.text = StringUtils.nullToEmpty(getDownloadTask()?.progressText)
                mViewBind.pbDownloadBar.progress = getDownloadTask()?.progress ?: 0
            }
        }

        override fun onWaiting() {
            if (mViewBind.llDownloadRoot.isVisible) {
                mViewBind.tvDownloadStatus.text = "等待"
            }
        }

        // showDownloadView makes the panel visible at once, before its scale animation, so the
        // check below passes and the bar is set to max even if the panel was hidden.
        override fun onCompleted() {
            showDownloadView()
            if (mViewBind.llDownloadRoot.isVisible) {
                mViewBind.pbDownloadBar.progress = mViewBind.pbDownloadBar.max
                mViewBind.tvDownloadStatus.text = "安装"
            }
        }

        // Once the downloaded game is installed, the remote session is stopped and the screen
        // closes.
        override fun onInstalled() {
            sdk?.stopGame()
            this@PhoneGamePlayActivity.finish()

        }
        override fun onProgress() {
            if (mViewBind.llDownloadRoot.isVisible) {
                mViewBind.tvDownloadStatus.text = StringUtils.nullToEmpty(getDownloadTask()?.progressText)
                mViewBind.pbDownloadBar.progress = getDownloadTask()?.progress ?: 0
            }
        }

        override fun onPause() {
            if (mViewBind.llDownloadRoot.isVisible) {
                mViewBind.tvDownloadStatus.text = "继续"
            }
        }
    }

    /**
     * Hands startDownload the game's package details, read from this activity's intent.
     */
    val downloadCallback = GameIntentProvider()

    /**
     * Kept as one instance so showDownloadView and onDestroy can remove exactly this pending
     * callback.
     */
    val hideDownloadRunnable = Runnable { hideDownloadView() }

    /**
     * Shrinks the download panel away; it was opened by showDownloadView.
     */
    fun hideDownloadView() {
        val llDownloadRoot = mViewBind.llDownloadRoot
        if (llDownloadRoot.isVisible) {
            // The panel stays visible while the 200 ms shrink runs and is set to GONE only in the
            // end action.
            llDownloadRoot.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200L)
                .withEndAction { llDownloadRoot.visibility = View.GONE }
                .start()
        }
    }

    /**
     * Counts the remaining play time down once a second; at zero the exit dialog shows.
     */
    fun startCountDown() {
        countDownTimer?.cancel()
        // Any earlier timer is cancelled first so two countdowns never run together; the duration
        // passed is playTime × 1000, so a playTime of 300 gives 300000.
        countDownTimer = CountdownTimer(GamePlayTimeUpdater(this), GamePlayTimerFinishAction(this), playTime * 1000L)
            .also { it.start() }
    }

    /**
     * Shows the last network delay in the menu, expanded and collapsed.
     */
    fun updateNetDelay() {
        menuBinding?.let {
            it.tvNet.text = "${delayTime}ms"
            it.tvCollapsedNet.text = "${delayTime}ms"
        }
    }


    /**
     * Acts only while the expanded menu shows; it also hides the resolution list so the list does
     * not linger over the collapsed menu.
     */
    fun collapseMenu() {
        menuBinding?.let {
            if (it.expandMenu.isVisible) {
                it.expandMenu.hide()
                it.clResolutionList.hide()
                it.collapsedMenu.show()
            }
        }
    }

    /**
     * Does nothing once the loading layer is gone, so calling it twice (for example after playTime
     * 0 and again later) is harmless.
     */
    fun hideLoading() {
        val binding = mViewBind
        if (binding.clLoading.isVisible) {
            // Jumps straight to max before cancelling the animator, so the bar shows 100% even if
            // the fetch finished early.
            updateProgress(binding.progressBar.max)
            progressAnimator?.cancel()
            // fade the loading layer out
            val animator = ObjectAnimator.ofFloat(binding.clLoading, "alpha", 1.0f, 0.0f)
            animator.duration = 800L
            animator.addListener(PhoneGamePlayAnimatorListener(this, binding))
            animator.start()
        }
    }

    /**
     * Used for both connect failure and disconnect: shows the code and message, then closes the
     * screen.
     */
    fun onConnectFailed(code: Int, message: String) {
        ToastUtils.toast("连接失败[${code}-${message}]")
        finish()
    }

    /**
     * Each call moves the auto-hide back to 5 s from now, so repeated calls keep the panel open.
     */
    fun showDownloadView() {
        handler.removeCallbacks(hideDownloadRunnable)
        handler.postDelayed(hideDownloadRunnable, 5000L)
        val binding = mViewBind
        val llDownloadRoot = binding.llDownloadRoot
        // Setup, listener registration and startDownload run only when the panel opens from
        // hidden, not on calls made while it is already showing.
        if (!llDownloadRoot.isVisible) {
            llDownloadRoot.scaleX = 0.0f
            llDownloadRoot.scaleY = 0.0f
            llDownloadRoot.visibility = View.VISIBLE
            llDownloadRoot.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start()
            binding.tvDownloadStatus.text = DownloadManager.getStatusText(Launcher.getDownloadUrl(intent))
            binding.tvGameName.text = StringUtils.nullToEmpty(intent.getStringExtra("params_game_name"))
            binding.ivGameIcon.loadUrl(StringUtils.nullToEmpty(intent.getStringExtra("params_game_icon_url")))
            binding.pbDownloadBar.progress = getDownloadTask()?.progress ?: 0
            DownloadManager.addListener(Launcher.getDownloadUrl(intent), downloadListener)
            startDownload(llDownloadRoot.context, downloadCallback, DownloadCancelAction(this))
        }
    }

    fun showExitDialog() {
        // The session is stopped before the dialog appears, so a stream never keeps running behind
        // it.
        sdk?.stopGame()
        val exitCallback = GamePlayExitCallback(this)
        val binding = DialogNorriNiaGameOverBinding.inflate(LayoutInflater.from(this))
        val builder = CommonDialogs.DialogBuilder(this)
        builder.binding = binding
        builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
        // Outside touches are ignored, so the only ways out are the two buttons.
        builder.cancelOnTouchOutside = false
        val dialog = builder.create()
        // The negative button closes the dialog and calls exitCallback with 0; the positive button
        // passes the callback itself to ModifyClickListener.
        binding.tvNegative.setOnClickListener(DialogCloseClickListener(dialog, { exitCallback(0) }, 1))
        binding.tvPositive.setOnClickListener(ModifyClickListener(dialog, exitCallback, 1))
        dialog.show()
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()

        mViewBind.ivLoading.loadRes(R.drawable.ic_phone_play_game_amin_loading)
        mViewBind.ivProgressNode.loadRes(R.drawable.ic_phone_play_game_loading_node)

        //进度条
        progressAnimator = ValueAnimator.ofInt(0, 99).apply {
            // Runs 0 to 99 over 4 s; it never reaches 100 by itself, so only hideLoading shows
            // completion.
            duration = 4000L
            addUpdateListener(PlayActivityAnimUpdater(this@PhoneGamePlayActivity))
            start()
        }

        scopeNetLife {
            val token = Post<PhoneGamePlayMsgRes>("https://api.gameserver.example/yunplay/get-game-data") {
                addQuery("gameId", Launcher.getGameId(intent))
            }.await()

            // A play time of 0 means no time is left: loading is cleared and the exit dialog shown
            // without creating the SDK.
            if (token.playTime == 0L) {
                hideLoading()
                showExitDialog()
                return@scopeNetLife
            }

            val playTime = token.playTime
            val appId = token.appId

            sdk = BgsSdk(this@PhoneGamePlayActivity)
            val config = HashMap<String, Any>()
            config["sdkView"] = mViewBind.sdkView
            // The stored user token serves as the session uuid.
            config["uuid"] = SharedPrefs.getInstance().getString("params_game_play_user_token")
            // With no matching resolution, width, height and bitrate are left out of the config
            // entirely.
            findResolution()?.let { res ->
                config["width"] = res.width
                config["height"] = res.height
                config["bitrate"] = res.bitRate
            }

            config["fps"] = 30
            config["appId"] = appId.toInt()
            // Uses the play time from this response; the field playTime is set later from the
            // token response.
            config["onlineTime"] = playTime.toInt()
            config["sdkCallback"] = SdkCallback2()
            config["useSdkCollectVideo"] = true
            config["useSdkCollectAudio"] = true
            sdk?.initGame(config)
        }.catch {
            ToastUtils.toast(it.message)
            handleError(it)
            finish()
        }
    }

    override fun onDestroy() {
        // Cleanup runs inside a single try, so a throw from an earlier step skips the steps after
        // it.
        super.onDestroy()
        try {
            sdk?.stopGame()
            floatWindow?.cancel()
            countDownTimer?.cancel()
            handler.removeCallbacks(hideDownloadRunnable)
            // Unregisters from the same URL key that showDownloadView registered under.
            DownloadManager.removeListener(Launcher.getDownloadUrl(intent), downloadListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        try {
            // Resumes the stream when the screen returns; onStop pauses it, so a backgrounded
            // session does not keep playing.
            sdk?.resume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            sdk?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A saved id that is empty falls back to "2", which gives 540×960 at bitrate 4096; an id
     * matching no entry returns null.
     */
    fun findResolution(): PhoneResolution? {
        var resId = SharedPrefs.getInstance().getString("params_phone_play_game_config_resolution")
        if (resId.isEmpty()) {
            resId = "2"
        }
        return resolutions.find { it.id == resId }
    }

    /**
     * Updates only while the expanded menu is visible; the collapsed menu has no countdown text.
     */
    fun updateCountDown() {
        menuBinding?.let {
            if (it.expandMenu.isVisible) {
                it.tvCountDown.text = getString(
                    R.string.tip_phone_play_time_count_down,
                    ToastUtils.formatTime(playTime)
                )
            }
        }
    }

    /**
     * Moves the node image along the bar. For example, progress 50 of max 100 on a 600 px track
     * with a 40 px node gives 0.5 × 600 − 40 × 0.75 = 270 px. Widths are 0 before layout, which
     * puts the node at 0.
     */
    fun updateProgress(progress: Int) {
        mViewBind.progressBar.progress = progress
        val trackWidth = mViewBind.progressBar.width
        val nodeWidth = mViewBind.ivProgressNode.width
        val percent = progress.toFloat() / mViewBind.progressBar.max
        val offset = percent * trackWidth - nodeWidth * 0.75f
        mViewBind.ivProgressNode.translationX = offset
        mViewBind.tvProgress.text = "$progress%"
    }

    /**
     * Looked up by the intent's download URL; it may be null, and callers fall back to progress 0.
     */
    fun getDownloadTask(): DownloadTask? =
        DownloadManager.getDownloadInfo(Launcher.getDownloadUrl(intent))

    private inner class SdkCallback2 : BgsSdkCallback() {
        override fun onInitFail(i: Int, s: String?) {
            ToastUtils.toast("初始化失败[${i}-${s}]")
            finish()
        }

        // The second request trades the SDK's clientToken for a server token, and the game starts
        // only with a non-empty one.
        override fun onInitSuccess() {
            scopeNetLife {
                val token = Post<PhoneGamePlayTokenRes>("https://api.gameserver.example/yunplay/yun-game-token") {
                    addQuery("clientToken", sdk?.clientToken)
                    addQuery("gameId", Launcher.getGameId(intent))
                }.await()
                if (token.serverToken.isEmpty()) {
                    ToastUtils.toast("连接失败[获取Token失败]")
                    finish()
                } else {
                    sdk?.startGame(token.serverToken)
                    // Set before the countdown starts, because startCountDown reads this field.
                    playTime = token.playTime
                    runOnUiThread { startCountDown() }
                }
            }.catch {
                ToastUtils.toast("连接失败[${it.message}]")
                handleError(it)
                finish()
            }
        }

        override fun onConnectSuccess() {
        }

        override fun onConnectFail(i: Int, s: String?) {
            onConnectFailed(i, s ?: "onConnectFail")
        }

        // A disconnect is treated the same as a failed connect, so the activity finishes instead
        // of waiting.
        override fun onDisconnected(i: Int) {
            super.onDisconnected(i)
            onConnectFailed(i, "onDisConnect")
        }

        override fun onReconnecting(retryCount: Int) {
            super.onReconnecting(retryCount)
        }


        override fun onControlVideo(
            i: Int,
            i1: Int,
        ) {
            super.onControlVideo(i, i1)
        }


        // A null or empty report is ignored; otherwise the JSON is parsed and only its delayTime
        // is kept and shown.
        override fun onPlayInfo(jsInfo: String?) {
            super.onPlayInfo(jsInfo)
            jsInfo?.let {
                if (it.isEmpty()) {
                    return
                }

                val playInfo: NorriNiaInfoRf =
                    GsonUtil.gson.fromJson(it, object : TypeToken<NorriNiaInfoRf>() {}.type
                    )
                delayTime = playInfo.delayTime
                runOnUiThread { updateNetDelay() }
            }
        }

        override fun onScreenRotation(
            type: Int) {
            super.onScreenRotation(type)

        }

        override fun onOutputClipper(text: String?) {
            super.onOutputClipper(text)

        }


        override fun onStopped() {
        }

        // Runs ActionRunnable with 5 on the UI thread at once, and posts UpdateTask with 3 on the
        // main handler 5 s later.
        override fun onRenderedFirstFrame(width: Int, height: Int) {
            super.onRenderedFirstFrame(width, height)
            runOnUiThread(ActionRunnable(this@PhoneGamePlayActivity, 5))

            handler.postDelayed(UpdateTask(this@PhoneGamePlayActivity, 3), 5000L)
        }

        override fun onSensorInput(
            sensorId: Int,
            sensorDeviceId: Int,
            sensorData: String?,
        ) {
            super.onSensorInput(sensorId, sensorDeviceId, sensorData)
        }


        override fun onRequestPermission(permission: String?) {
            super.onRequestPermission(permission)
            val activity = this@PhoneGamePlayActivity
            // The single requested permission is wrapped in an array; a null permission makes the
            // !! below throw.
            val permissions = arrayOf(permission)
            // request only when the permission is not granted yet
            val granted = permissions.all {
                ContextCompat.checkSelfPermission(activity, it!!) == PackageManager.PERMISSION_GRANTED
            }
            if (!granted) {
                // Request code 1 is used for every permission asked for here.
                ActivityCompat.requestPermissions(activity, permissions, 1)
            }
        }

    }

    /**
     * Each property reads the intent again when accessed, and a missing extra comes back as an
     * empty string.
     */
    inner class GameIntentProvider : DownloadParams {
        override val gameId: String get() {
            return Launcher.getGameId(intent)
        }


        override val downloadUrl: String get() {
            return Launcher.getDownloadUrl(intent)
        }

        override val apkPackageName: String get() {
            return StringUtils.nullToEmpty(intent.getStringExtra("params_game_package_name"))
        }

        override val downloadFileName: String get() {
            return StringUtils.nullToEmpty(intent.getStringExtra("params_game_file_name"))
        }

        override val downloadFileSize: String get() {
            return StringUtils.nullToEmpty(intent.getStringExtra("params_game_file_size"))
        }

    }
}
