package com.lormevio.qygf.basic.act

import android.Manifest
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.camera.CloudPhoneHelper
import app.checklink.ConfigStore
import app.listeners.DispatchTask
import app.listeners.UiActionTask
import app.phone2.getPhoneGroupList
import app.phone2.hide
import app.phone2.inflateBindingWithGeneric
import app.phone2.loadGroupPhoneList
import app.phone2.postPhoneConnectInfo
import app.phone2.setOnClickAction
import app.phone2.show
import app.ui.NorriNiaMenuDialogFragment
import app.ui.NorriNiaNetLineDialogFragment
import com.drake.net.utils.scopeNetLife
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingWindowDraggableRule
import com.lormevio.qygf.bean.INorriNiaAction
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.MenuNorriNiaBean
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.bean.NorriNiaInfoYs
import com.lormevio.qygf.bean.NorriNiaNetLine
import com.lormevio.qygf.bean.PhoneConnectInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityBasicPlayBinding
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope
import norrinia.BackKeyClickListener
import norrinia.ClickListener
import norrinia.ClipboardClickListener
import norrinia.PhoneListClickListener
import norrinia.RestartClickListener
import norrinia.HomeKeyClickListener
import norrinia.MenuKeyClickListener
import norrinia.initDataCoroutine
import norrinia.switchConnectCoroutine
import permission.PermissionHelper
import callback.PlayPermissionCallback
import util.ToastUtils

/**
 * 云手机串流页基类
 *
 * The subclass binding (the SDK's view) fills flRoot of activity_basic_play; the base keeps the
 * loading layer, the bottom navigation, the floating menu button and the phone menu, and tracks
 * the connection steps in [playRecord]. Each SDK screen supplies the token fetch and the key,
 * clipboard and stream actions ([createPlayAction]).
 */
abstract class BasicNorriNiaActivity<VB : ViewBinding> : BasicActivity(), SensorEventListener,
    NorriNiaMenuDialogFragment.Host, NorriNiaNetLineDialogFragment.Host {

    lateinit var mViewBind: VB

    lateinit var playBind: ActivityBasicPlayBinding

    /** The instance being streamed; the launch intent carries it as "code". */
    var instanceCode: String = ""

    /** The SDK's name for [instanceCode]. */
    val instanceNo: String
        get() = instanceCode

    var currentPhoneInstance: PhoneInstance? = null

    /** The phones of the selected group, for the phone list and the menu. */
    var phoneInstances: MutableList<PhoneInstance> = mutableListOf()

    var groupMenus: List<MenuGroupCheckBean> = emptyList()

    val handler = Handler(Looper.getMainLooper())

    /** Connection timeout check, posted when a connection starts and removed at the first frame. */
    val delayedTask: Runnable = DispatchTask(this, 5)

    val delayMillis: Long = 30_000L

    /** Steps and failure of the current connection, reported to detect/abnormal-log. */
    val playRecord = PhoneConnectInfo()

    val controller: INorriNiaAction by lazy { createPlayAction() }

    @JvmField
    var floatWindow: EasyWindow<*>? = null

    @JvmField
    var floatMenu: EasyWindow<*>? = null

    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /** The lines offered by the SDK, with [currentCode] marked current. */
    var lineItems: ArrayList<NorriNiaNetLine> = arrayListOf()

    var currentCode: String = ""

    /** The three stream profiles the menu offers; ids match ConfigStore's resolution id. */
    val resolutionItems: List<MenuTxtCheckBean> = listOf(
        MenuTxtCheckBean("流畅", "1"),
        MenuTxtCheckBean("标清", "2"),
        MenuTxtCheckBean("高清", "3")
    )

    val selectedResolution: MenuTxtCheckBean?
        get() = resolutionItems.firstOrNull { it.id == ConfigStore.getResolutionId() }

    /** Sensor types the cloud phone may ask for, forwarded by [onSensorChanged2]. */
    val sensorTypes: MutableSet<Int> = mutableSetOf()

    private var refreshEnabled = true

    /** Group-control sync as last set from the menu. */
    private var groupControlSyncing = true

    var isPlaying = false

    private var menuDialog: NorriNiaMenuDialogFragment? = null

    private val sensorManager: SensorManager? by lazy { getSystemService(SENSOR_SERVICE) as? SensorManager }

    @Suppress("UNCHECKED_CAST")
    private val self: BasicNorriNiaActivity<ViewBinding>
        get() = this as BasicNorriNiaActivity<ViewBinding>

    override fun contentLayoutId(): Int = 0

    final override fun initDataBind(): View {
        mViewBind = inflateBindingWithGeneric(layoutInflater)
        playBind = ActivityBasicPlayBinding.inflate(layoutInflater)
        playBind.flRoot.addView(
            mViewBind.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return playBind.root
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        instanceCode = intent.getStringExtra("code").orEmpty()
        playRecord.reset()
        playRecord.instanceCode = instanceCode
        playBind.ivNavBack?.setOnClickAction(BackKeyClickListener(self))
        playBind.ivNavHome?.setOnClickAction(HomeKeyClickListener(self))
        playBind.ivNavMenu?.setOnClickAction(MenuKeyClickListener(self))
        showLoading(playRecord.connectStepMsg)
        handler.postDelayed(delayedTask, delayMillis)
        requestPermissions()
        scopeNetLife { initDataCoroutine(self) }
        fetchServerToken()
    }

    // ---- what each SDK screen supplies ----

    /** The key, clipboard and stream actions of this screen's SDK. */
    open fun createPlayAction(): INorriNiaAction = getNorriNiaAction()

    open fun getNorriNiaAction(): INorriNiaAction =
        throw UnsupportedOperationException("${javaClass.simpleName} has no play action")

    /** Fetches the service token and starts the SDK with it. */
    open fun fetchServerToken() {
    }

    open fun requestPermissions() {
    }

    open fun isGroupControlled(): Boolean = false

    /**
     * Switches the stream to [phoneInstance] in place. False leaves the switch to [selectPhone],
     * which opens the phone's own screen.
     */
    open fun switchInstance(phoneInstance: PhoneInstance): Boolean = false

    open fun switchMainControl(instanceCode: String): Boolean = false

    open fun getServiceTokenJson(): String = ""

    open fun getSdkVersion(): String = ""

    open fun getBitRateText(): String = ""

    open fun getFrameRateText(): String = ""

    open fun getUToken(): String = ""

    open fun onSyncEnabled(isSyncEnabled: Boolean) {
    }

    open fun onSyncDisabled(isFocused: Boolean) {
    }

    open fun onSyncEnabledNotify(isFromWhiteFocus: Boolean) {
    }

    /** The SDK view is about to be handed to the SDK. */
    open fun prepareSdkView() {
    }

    /** A message the cloud phone sent to the app. */
    open fun handleTransMsg(transMsg: String) {
    }

    open fun onSensorChanged2(event: SensorEvent) {
    }

    // ---- connection steps ----

    /** The token arrived and the SDK is being initialised; [isSwitch] for an in-place switch. */
    fun onPlayReady(isSwitch: Boolean = false) {
        playRecord.onSdkInit()
        if (!isSwitch) {
            showLoading(playRecord.connectStepMsg)
        }
    }

    fun onFirstFrameRendered() {
        playRecord.onSdkGetFrame()
        onPlayStarted()
    }

    /** The stream is on screen. */
    fun onPlayStarted() {
        handler.removeCallbacks(delayedTask)
        isPlaying = true
        hideLoading()
        showFloatBtn()
    }

    /** Called by [delayedTask]: no picture arrived in time. */
    fun runDelayedTask() {
        if (isPlaying || isFinishing || isDestroyed) return
        playRecord.onTimeout()
        postPhoneConnectInfo(playRecord)
        showLoading("连接超时，请刷新重试")
    }

    fun onConnectFailed(code: String, msg: String) {
        reportFailure(code, msg)
    }

    fun onInitFailed(code: String, msg: String) {
        reportFailure(code, msg)
    }

    fun onError(code: String, msg: String) {
        reportFailure(code, msg)
    }

    private fun reportFailure(code: String, msg: String) {
        handler.removeCallbacks(delayedTask)
        isPlaying = false
        playRecord.onFailed(code, msg)
        postPhoneConnectInfo(playRecord)
        showLoading(msg)
    }

    fun onDisconnected(code: Int) {
        isPlaying = false
        showLoading("连接断开[$code]")
    }

    fun onReconnecting() {
        showLoading("正在重连...")
    }

    fun onSdkStopped() {
        isPlaying = false
    }

    /** A group-control master switch is in progress. */
    fun isSwitchingMaster(): Boolean = false

    fun showMasterSwitchFailed(message: String) {
        ToastUtils.show(message)
    }

    /** The stream was reset: the picture is gone until the next first frame. */
    fun resetPlayView() {
        isPlaying = false
        showLoading(playRecord.connectStepMsg)
    }

    open fun resetPlay() {
        resetPlayView()
    }

    /** [instanceCode] changed to another phone. */
    fun onInstanceChanged() {
        currentPhoneInstance = phoneInstances.firstOrNull { it.instanceCode == instanceCode }
    }

    suspend fun CoroutineScope.loadInstanceInfo() {
        switchConnectCoroutine(self)
    }

    /** Shows the current phone in the open menu. */
    fun updateInstanceView() {
        menuDialog?.takeIf { it.isAdded }?.refreshMenu(false, false)
    }

    // ---- user actions ----

    /** Switches to [phone]: in place when the SDK can, otherwise through its own screen. */
    fun selectPhone(phone: PhoneInstance) {
        if (!switchInstance(phone)) {
            if (CloudPhoneHelper.startNorriNia(this, phone)) {
                finish()
            }
        }
    }

    /** Reconnects the current phone, e.g. after it was restarted. */
    fun restartPhone() {
        resetPlay()
        playRecord.reset()
        handler.removeCallbacks(delayedTask)
        handler.postDelayed(delayedTask, delayMillis)
        fetchServerToken()
    }

    fun refresh() {
        if (refreshEnabled) restartPhone()
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    /** Shows or hides the navigation panel. */
    fun setPanelVisible(visible: Boolean) {
        if (visible) playBind.clNav?.show() else playBind.clNav?.hide()
    }

    fun showNetLines(lines: List<NorriNiaNetLine>, currentCode: String) {
        this.currentCode = currentCode
        lineItems = ArrayList(lines)
    }

    fun showPlayInfo(info: NorriNiaInfoYs) {
        updateDelay(info.netDelay, -1)
    }

    fun showNetDelay(delay: Int) {
        updateDelay(delay, -1)
    }

    /** Shows the network delay on the floating button; [lost] is unused when negative. */
    fun updateDelay(delay: Int, lost: Int) {
        val text = floatWindow?.contentView?.findViewById<TextView>(R.id.tvNet) ?: return
        text.text = if (lost >= 0) "${delay}ms $lost%" else "${delay}ms"
    }

    // ---- permissions and sensors ----

    fun requestSdkPermission(permission: String?) {
        if (permission.isNullOrEmpty()) return
        PermissionHelper.request(this, arrayOf(permission), PlayPermissionCallback(this))
    }

    fun onPermissionDenied(permission: String?) {
        ToastUtils.show("请在设置中开启权限[${permission.orEmpty()}]")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /** The cloud phone asks to start ([status] 1) or stop forwarding sensor [code]. */
    fun onSensorRequest(code: Int, status: Int, extra: String) {
        val manager = sensorManager ?: return
        val sensor = manager.getDefaultSensor(code) ?: return
        if (status == 1) {
            sensorTypes.add(code)
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        } else {
            sensorTypes.remove(code)
            manager.unregisterListener(this, sensor)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        onSensorChanged2(event)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    // ---- loading layer and floating button ----

    fun showLoading(text: String) {
        playBind.tvLoading.text = text
        playBind.clLoading.show()
        playBind.ivLoading.show()
        playBind.tvLoading.show()
    }

    fun hideLoading() {
        playBind.clLoading.hide()
        playBind.ivLoading.hide()
        playBind.tvLoading.hide()
    }

    /** The floating menu button; its place is restored from the last drag (UiActionTask kind 5). */
    fun showFloatBtn() {
        if (floatWindow == null) {
            floatWindow = EasyWindow.with(this)
                .setContentView(R.layout.layout_phone_play_float_menu)
                .setWindowDraggableRule(MovingWindowDraggableRule())
                .setWindowLocation(Gravity.END, 0, 0)
            floatWindow?.contentView?.setOnClickAction(ClickListener(self))
        }
        handler.post(UiActionTask(this, 5))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (floatWindow?.isShowing == true) {
            floatWindow?.cancel()
            handler.post(UiActionTask(this, 5))
        }
    }

    // ---- the phone menu ----

    override fun dispatch(action: NorriNiaMenuDialogFragment.MenuAction) {
        when (action) {
            is NorriNiaMenuDialogFragment.MenuAction.SwitchPhoneAction -> selectPhone(action.phone)
            is NorriNiaMenuDialogFragment.MenuAction.SwitchResolutionAction ->
                controller.onSwitchResolution(action.resolution.id)
            is NorriNiaMenuDialogFragment.MenuAction.SetGroupControlSyncAction -> {
                groupControlSyncing = action.isSyncing
                if (action.isSyncing) onSyncEnabledNotify(true) else onSyncDisabled(false)
            }
            is NorriNiaMenuDialogFragment.MenuAction.ShowNetLinesAction -> showNetLineDialog()
            is NorriNiaMenuDialogFragment.MenuAction.QuitAction -> finish()
            is NorriNiaMenuDialogFragment.MenuAction.MenuItemAction -> onMenuItem(action.menuId)
        }
    }

    private fun onMenuItem(menuId: Int) {
        val anchor = playBind.root
        when (menuId) {
            MenuNorriNiaBean.PHONE_MENU_SWITCH -> PhoneListClickListener(self).invoke(anchor)
            MenuNorriNiaBean.PHONE_MENU_HOME -> controller.onKeyHome()
            MenuNorriNiaBean.PHONE_MENU_NAV -> controller.onKeyBack()
            MenuNorriNiaBean.PHONE_MENU_CLIP -> ClipboardClickListener(self).invoke(anchor)
            MenuNorriNiaBean.PHONE_MENU_RESTART -> RestartClickListener(self).invoke(anchor)
            MenuNorriNiaBean.PHONE_MENU_QUIT -> finish()
        }
    }

    override fun notifyMenuData(groupId: String, groups: List<MenuGroupCheckBean>, phones: List<PhoneInstance>) {
        groupMenus = groups
        phoneInstances = phones.toMutableList()
    }

    override fun menuState(): NorriNiaMenuDialogFragment.MenuState = NorriNiaMenuDialogFragment.MenuState(
        currentPhoneCode = instanceCode,
        phone = currentPhoneInstance,
        isGroupControl = isGroupControlled(),
        isGroupControlSyncing = isGroupControlled() && groupControlSyncing,
        resolutionList = resolutionItems,
        netDelayText = "",
        groups = groupMenus,
    )

    override fun onLineSelected(line: NorriNiaNetLine) {
        controller.onSwitchNetLine(line.code)
    }

    fun showNetLineDialog() {
        if (lineItems.isEmpty()) {
            ToastUtils.show("当前线路不可切换")
            return
        }
        val dialog = NorriNiaNetLineDialogFragment()
        // The dialog's own argument keys.
        dialog.arguments = Bundle().apply {
            putStringArrayList("codes", ArrayList(lineItems.map { it.code }))
            putStringArrayList("labels", ArrayList(lineItems.map { it.label }))
            putString("current_code", currentCode)
            putStringArrayList("enabled_codes", ArrayList(lineItems.filter { it.enabled }.map { it.code }))
        }
        dialog.showDialog(supportFragmentManager, "net-line")
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        sensorManager?.unregisterListener(this)
        floatWindow?.cancel()
        floatMenu?.cancel()
        super.onDestroy()
    }

    companion object {
        /** The phone list of the last group picked in the phone list dialog. */
        var lastPhoneList: List<PhoneInstance> = emptyList()

        fun showPhoneMenu(activity: BasicNorriNiaActivity<*>) {
            val dialog = NorriNiaMenuDialogFragment()
            activity.menuDialog = dialog
            dialog.showDialog(activity.supportFragmentManager, "phone-menu")
        }

        /** Loads the phone groups for the menu, with "all devices" first. */
        suspend fun initPhoneGroups(activity: BasicNorriNiaActivity<*>) {
            val groups = getPhoneGroupList(true)
            val all = MenuGroupCheckBean(
                groups.sumOf { it.instanceList.size },
                MenuGroupCheckBean.MENU_GROUP_NAME_ALL,
                MenuGroupCheckBean.MENU_CHECK_GROUP_ALL
            )
            activity.groupMenus = listOf(all) + groups.map {
                MenuGroupCheckBean(it.instanceList.size, it.name, it.groupId.toString())
            }
        }

        /** Loads the phones of the selected group. */
        suspend fun initPhoneList(activity: BasicNorriNiaActivity<*>) {
            activity.phoneInstances = loadGroupPhoneList(ConfigStore.selectedGroupId()).toMutableList()
            if (activity.currentPhoneInstance == null) {
                activity.currentPhoneInstance =
                    activity.phoneInstances.firstOrNull { it.instanceCode == activity.instanceCode }
            }
        }
    }
}
