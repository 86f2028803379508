/*
 * Shows a game's detail page, opened through start with the game id passed as an Intent extra.
 * onContentInit reads that id, sets up an immersive status bar and the back button, triggers the
 * state layout's refresh with InitRequestRefreshAction, and passes loaded phone instances to
 * GameDetailInstanceSetter. Video playback through Jzvd follows the activity lifecycle, and each
 * playback call is gated by hasVideo. Resume registers an accelerometer listener for
 * auto-fullscreen and resumes playback, pause unregisters the listener and pauses, and destroy
 * releases all videos.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import app.phone.GameDetailInstanceSetter
import app.phone.InitRequestRefreshAction
import cn.jzvd.Jzvd
import com.gyf.immersionbar.ImmersionBar
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.res.ListPageGameServerResponse
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.game.GameDetailInfo
import com.lormevio.qygf.bean.res.game.GameServerInfo
import com.lormevio.qygf.databinding.ActivityGameDetailBinding
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import app.phone2.loadPhoneInstances
import common.ex_nullToEmpty

class GameDetailActivity : BasicVBActivity<ActivityGameDetailBinding>() {

    companion object {
        /**
         * The id is stored under the key "gameId", the same key onContentInit reads back.
         */
        fun start(context: Context, gameId: String) {
            context.startActivity(Intent(context, GameDetailActivity::class.java).apply {
                putExtra("gameId", gameId)
            })
        }
    }

    /**
     * Only when this is true do onPause, onResume and onDestroy call into Jzvd playback.
     */
    var hasVideo: Boolean = false

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameDetailInfo: GameDetailInfo
    var serverList: ListPageGameServerResponse<GameServerInfo>? = null
    var phoneInstances: List<PhoneInstance>? = null

    var sensorListener: Jzvd.JZAutoFullscreenListener? = null
    var sensorManager: SensorManager? = null

    var gameId = ""

    override fun onBackPressed() {
        // When Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        gameId = intent.getStringExtra("gameId").ex_nullToEmpty()
        val binding = mViewBind

        //沉浸式
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .statusBarView(binding.vStatsBarView)
            .init()

        //返回
        binding.ivBack.setOnClickAction {
            finish()
        }

        //首包请求刷新
        binding.stateLayout.onRefresh(InitRequestRefreshAction(this, binding)).refreshing()
        // listOfNotNull turns a null result into an empty list, so the setter always receives a
        // list.
        loadPhoneInstances { GameDetailInstanceSetter(this).invoke(listOfNotNull(it)) }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager;
        sensorListener = Jzvd.JZAutoFullscreenListener();
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasVideo) {
            Jzvd.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor callbacks while the activity is paused; it pairs with the registration in
        // onResume.
        sensorManager?.unregisterListener(sensorListener);
        if (hasVideo) {
            Jzvd.goOnPlayOnPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // getDefaultSensor returns null on a device without an accelerometer, and registration
        // then does not take effect.
        val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager?.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (hasVideo) {
            Jzvd.goOnPlayOnResume()
        }
    }
}
