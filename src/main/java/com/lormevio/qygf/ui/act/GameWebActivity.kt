/*
 * Plays a web game in a full-screen WebView, with the game passed as JSON under the game extra and
 * a draggable floating menu on top. onContentInit decodes the game, sets orientation, configures
 * the WebView, then starts a spinner and a 5 s timeout before loading the URL. onLoadFinished
 * stops the spinner, shows content and removes the pending timeout, so a load finishing within 5 s
 * never shows the timeout panel.
 */
package com.lormevio.qygf.ui.act

import app.phone.GameWebChromeClient
import app.phone.GameWebCloseListener
import app.phone.GameWebErrorViewBinder
import app.phone.GameWebLaunchClick
import app.phone.GameWebViewClient
import app.phone.HotGameListLoader
import app.phone.MoreMenuClickListener
import app.phone.SetGameLogCoroutine
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import common.StringUtils
import common.q
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingWindowDraggableRule
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.res.game.GameWebGame
import com.lormevio.qygf.databinding.ActivityGameWebBinding
import com.sjyaz.qygf.R
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.listeners.UiActionTask
import util.ToastUtils
import app.phone2.setOnClickAction

class GameWebActivity : BasicVBActivity<ActivityGameWebBinding>() {

    companion object {
        /**
         * Works on the passed activity, so code holding only that instance can end the loading
         * state; removing timeoutRunnable here is what keeps the timeout panel hidden.
         */
        fun onLoadFinished(vb: GameWebActivity) {
            vb.loadingAnimator?.cancel()
            vb.mViewBind.ivLoading.visibility = View.GONE
            vb.mViewBind.state.showContent()
            vb.mViewBind.llTimeOut.visibility = View.GONE

            vb.timeoutHandler.removeCallbacks(vb.timeoutRunnable)
        }

        /**
         * Serializes the game with Gson; onContentInit reads it back under the same key and falls
         * back to an empty GameWebGame when the extra is missing or empty.
         */
        fun start(context: Context, game: GameWebGame) {
            val intent = Intent(context, GameWebActivity::class.java)
            intent.putExtra("game", GsonUtil.toJson(game))
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty; onBackPressed passes its current contents to the quit dialog.
     */
    var gameList: List<GameWebGame> = arrayListOf()//游戏推荐列表

    var game: GameWebGame? = null//当前游戏信息

    var loadingAnimator: ObjectAnimator? = null // 动画对象，用于控制动画的停止

    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 5 s after loading starts unless onLoadFinished removed it first; it shows the timeout
     * panel and stops the spinner but does not stop the WebView.
     */
    private val timeoutRunnable = Runnable {
            mViewBind.llTimeOut.visibility = View.VISIBLE
            loadingAnimator?.cancel()
            mViewBind.ivLoading.visibility = View.GONE
    }
    @JvmField var floatMenu: EasyWindow<*>? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        val gameJson = intent.getStringExtra("game")
        game = if(gameJson.isNullOrEmpty()){
            GameWebGame()
        }else{
            GsonUtil.gson.fromJson(gameJson, object : TypeToken<GameWebGame>() {}.type)
        }
        statusBarMode(false)
        // A null gameScreen counts as 1: 1 gives portrait, any other value, such as 2, gives
        // landscape.
        requestedOrientation = if ((game?.gameScreen ?: 1) == 1) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()

        // 创建窗口
        if (floatMenu == null){
            floatMenu = EasyWindow.with(this)
                .setContentView(R.layout.layout_game_web_float_menu)
                .setWindowDraggableRule(MovingWindowDraggableRule())
                .setOnClickListenerByView(R.id.ivMore, MoreMenuClickListener(this))
                .setOnClickListenerByView(R.id.ivClose, GameWebCloseListener(this))
            mViewBind.root.postDelayed(UiActionTask(this, 6), 500)
        }

        mViewBind.webView.setBackgroundColor(Color.TRANSPARENT)
        mViewBind.webView.background.alpha = 0
        val webSettings = mViewBind.webView.settings
        webSettings.javaScriptEnabled = true //js交互
        webSettings.javaScriptCanOpenWindowsAutomatically = true //设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setSupportZoom(true) //是否可以缩放，默认true
        webSettings.builtInZoomControls = true //启用内置缩放
        webSettings.displayZoomControls = false //不显示缩放按钮
        webSettings.databaseEnabled = true //开启本地DB存储
        webSettings.setSaveFormData(true)
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.useWideViewPort = true //支持viewport
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        mViewBind.webView.isHorizontalScrollBarEnabled = false
        mViewBind.webView.isScrollbarFadingEnabled = true
        mViewBind.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mViewBind.webView.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBind.webView.webViewClient = GameWebViewClient(this)
        mViewBind.webView.webChromeClient = GameWebChromeClient(this)
        mViewBind.state.errorLayout = R.layout.layout_error
        mViewBind.state.onError(GameWebErrorViewBinder(this))
        mViewBind.tvReload.setOnClickAction(GameWebLaunchClick(this))
        // Both coroutines run in the network lifecycle scope, which is cancelled when the activity
        // is destroyed.
        scopeNetLife { HotGameListLoader(this@GameWebActivity).initHotGameList(this) }
        scopeNetLife { with(SetGameLogCoroutine(this@GameWebActivity)) { invoke() } }
        // Spinner and timeout start before loadUrl, so a page that finishes quickly can still
        // cancel both through onLoadFinished.
        startLoadingAnimation()
        timeoutHandler.postDelayed(timeoutRunnable, 5000) // 5秒后执行
        mViewBind.webView.loadUrl(game?.gameUrl.q())//加载url
    }

    /**
     * 启动动画
     */
    fun startLoadingAnimation() {
        // 获取 RotateDrawable 并设置动画
        val rotateDrawable = mViewBind.ivLoading.background as RotateDrawable
        // Level runs over the full 0 to 10000 range in 2000 ms, linearly and without end, so the
        // drawable sweeps its whole rotation once every 2 s.
        loadingAnimator = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000).apply {
            duration = 2000 // 一圈的时间
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the hidden status bar each time focus returns, but not while finishing.
        if (hasFocus && !isFinishing) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
        }
    }

    override fun onBackPressed() {
        // The first callback keeps the default back behaviour; the second receives the chosen
        // game.
        CommonDialogs.showGameQuitDialog(this, gameList, {
            super.onBackPressed()
        }, {
            // Only a non-empty URL that passes isValidUrl opens a new GameWebActivity, and only
            // then is this one finished; otherwise a toast shows and this page stays.
            val isStart = if(it.gameUrl.isNotEmpty() && StringUtils.isValidUrl(it.gameUrl)){
                GameWebActivity.start(this, it)
                true
            }else{
                ToastUtils.show("游戏地址异常")
                false
            }
            if (isStart) {
                finish()// 关闭当前页面
            }
        })
    }
}
