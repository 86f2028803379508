/*
 * Phone login screen that combines two pager tabs (code login and password login), WeChat
 * authorization and carrier one-key login through PhoneNumberAuthHelper. onContentInit wires the
 * tabs, reads the launch intent and registers the WeChat API. It then builds the auth helper with
 * a token listener, lays out its auth page and a custom text view, and schedules ActionRunnable
 * after 800 ms unless the intent asked for account login. oneKeyLogin sets loginRequested and asks
 * for a token, whose result reaches the listener. handleIntent runs at creation and again from
 * onNewIntent.
 */
package com.lormevio.qygf.ui.act.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drake.net.utils.scopeNetLife
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.TabBean
import com.lormevio.qygf.databinding.ActivityLoginPhoneBinding
import com.sjyaz.qygf.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.listeners.ActionRunnable
import app.login.CloseClickListener
import app.login.LoginPageSwitcher
import app.login.RequestLoginCoroutine
import app.login.ShowLoginErrorHandler
import app.login.TabSyncPageListener
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui.LoginPwdFragment
import app.ui.PhoneLoginFragment
import app.ui2.GsonUtil
import app.ui2.PackageUtils
import app.ui2.StatusBarUtils
import tasks.PhoneFillRunnable
import util.ToastUtils
import util.dp
import com.flyco.tablayout.listener.CustomTabEntity
import app.adapter.CloudSpacePagerAdapter
import ui.listener.ActivityCallbacks
import java.util.UUID

/**
 * 手机号登录
 * */
open class LoginOneKeyActivity : BasicVBActivity<ActivityLoginPhoneBinding>() {

    /**
     * Gates the SIM and data toast in onTokenFailed; it starts false.
     */
    private var showSimTip: Boolean = false
    /**
     * Assigned in onContentInit, so oneKeyLogin and the three accessor methods throw if called
     * before that.
     */
    lateinit var authHelper: PhoneNumberAuthHelper
    /**
     * Order must match tabs: index 0 is PhoneLoginFragment for the code tab, index 1 is
     * LoginPwdFragment for the password tab.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabs = arrayListOf<CustomTabEntity>(
        TabBean("验证码登录"),
        TabBean("密码登录"),
    )

    /**
     * 微信登录 授权
     * */
    private var wxApi: IWXAPI? = null
    /**
     * Set by handleIntent from the "account_login" extra. It is read once in onContentInit to
     * decide the delayed quick jump.
     */
    private var isAccountLogin = false


    final override fun contentLayoutId(): Int = R.layout.activity_login_one_key

    final override fun onContentInit(savedInstanceState: Bundle?) {

        StatusBarUtils.resetStatusBar(this)

        mViewBind.ivBack.setOnClickAction(CloseClickListener(this))

        val adapter = CloudSpacePagerAdapter(this)
        fragments.add(PhoneLoginFragment())
        fragments.add(LoginPwdFragment())
        adapter.setFragments(fragments)
        mViewBind.viewPager.adapter = adapter
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        mViewBind.viewPager.offscreenPageLimit = 1
        mViewBind.tabLayout.setTabData(tabs)
        // The tab layout and the pager each get a listener built on the same binding, one for tab
        // selection and one for page changes.
        mViewBind.tabLayout.setOnTabSelectListener(LoginPageSwitcher(mViewBind))
        mViewBind.viewPager.registerOnPageChangeCallback(TabSyncPageListener(mViewBind))

        // Must run before allowQuickJump is computed below, since it is what sets isAccountLogin
        // from the launch intent.
        handleIntent(intent)


        /**
         * 微信授权
         * */
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.sdk_wechat_app_id), true)
        // Registers the same app id the API was created with; sendWechatAuth sends through this
        // instance and does nothing while wxApi is null.
        wxApi?.registerApp(getString(R.string.sdk_wechat_app_id))

        /**
         * 手机号一键登录
         * */
        val allowQuickJump = !isAccountLogin

        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                // Null or empty results are ignored, and any parse or dispatch exception below is
                // swallowed.
                if (ret.isNullOrEmpty()) return
                try {
                    val jtk = GsonUtil.fromJson<TokenRet>(ret)
                    // Only code "600000" acts: its token goes to RequestLoginCoroutine. "600001"
                    // and every other code do nothing.
                    when (jtk.code) {
                        "600001" -> {}

                        "600000" -> {
                            // Runs in Drake Net's lifecycle-bound scope, so errors thrown by the
                            // login request are routed to ShowLoginErrorHandler.
                            scopeNetLife {
                                this@LoginOneKeyActivity.RequestLoginCoroutine(this, jtk.token)
                            }.catch(ShowLoginErrorHandler(this@LoginOneKeyActivity))
                        }

                        else -> {

                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onTokenFailed(failedRet: String?) {
                if (failedRet.isNullOrEmpty()) return

                try {
                    val jtk = GsonUtil.fromJson<TokenRet>(failedRet)
                    // Both branches close the auth page; only codes other than "700000" may first
                    // show the SIM and data toast.
                    if ("700000" == jtk.code) {
                        authHelper.quitLoginPage()
                    } else {
                        if (showSimTip) ToastUtils.show("手机号一键登录失败,请检查SIM卡是否插入成功,并打开移动数据流量,必要时请重启app")
                        authHelper.quitLoginPage()
                    }
                } catch (e: Exception) {
                }
            }
        })
        authHelper.reporter.setLoggerEnable(true)
        val sdkInfo = getString(R.string.auth_login_key)
        authHelper.setAuthSDKInfo(sdkInfo)

        // Each offset is the previous one plus a gap, so changing logo_top moves every element
        // below it. privacy_top adds the plain numbers btn_height and 20 to btn_top. For example,
        // with btn_top at 300 it is 300 + 50 + 20 = 370.
        val logo_top = 20.dp
        val number_top = logo_top + 40.dp
        val slogan_top = number_top + 16.dp
        val btn_top = slogan_top + 30.dp
        val btn_height = 50
        val privacy_top = btn_top + btn_height + 20
        val switch_acc_top = privacy_top + 40.dp


        // Places logo, number, slogan, button and privacy text at the offsets above. The slogan
        // prefix comes from currentCarrierName, and any carrier code other than the three listed
        // leaves only the suffix. The built-in switch-account entry is hidden, and the custom view
        // registered below sits at switch_acc_top.
        val config = AuthUIConfig.Builder()
            .setPrivacyBefore("登录即同意")
            .setAppPrivacyOne("《用户协议》", "https://download.site.example/html/user_agree.html") //隐私条款1名称以及URL(协议1)
            .setAppPrivacyTwo("《隐私政策》", "https://download.site.example/html/privcy.html") //隐私条款2名称以及URL(协议2)
            .setAppPrivacyThree("《平台免责声明》", "https://download.site.example/html/no_right.html") //隐私条款3名称以及URL(协议3)
            .setAppPrivacyColor(
                Color.GRAY,
                resources.getColor(R.color.theme_link_high_light_txt_color)
            ) // 协议颜色
            .setPrivacyOffsetY(privacy_top)
            .setPrivacyConectTexts(arrayOf("、", "、", "和"))
            .setProtocolAction("com.lormevio.qygf.basic.web")
            .setNavReturnImgPath("login_auth_btn_close")
            //协议勾选框默认不勾选
            .setPrivacyState(false)
            .setNavHidden(true)
            //运营商信息
            .setSloganText(
                when (authHelper.currentCarrierName) {
                    "CTCC" -> "中国电信"
                    "CUCC" -> "中国联通"
                    "CMCC" -> "中国移动"
                    else -> ""
                } + "提供认证服务"
            ).setSloganTextSizeDp(12)
            .setSloganOffsetY(slogan_top)
            .setDialogBottom(false)
            .setPackageName(packageName)
            .setWebNavColor(-0xffff01)
            .setLogoOffsetY(logo_top)
            .setLogoWidth(255)
            .setLogoHeight(56)
            .setLogoImgPath("splash_start_bg")

            .setNumberSizeDp(24)
            .setNumFieldOffsetY(number_top)
            .setNumberColor(resources.getColor(R.color.black))
            .setNumberTypeface(Typeface.DEFAULT_BOLD)
            .setLogBtnTextSizeDp(16)
            .setLogBtnHeight(btn_height)
            .setLogBtnOffsetY(btn_top)
            .setLogBtnTextColor(resources.getColor(R.color.theme_one_key_login_txt_color))
            .setLogBtnText("本机号码一键登录")
            .setLogBtnBackgroundPath("selector_login_auth_btn_bg")
            .setUncheckedImgPath("ic_login_auth_check_box_no")
            .setCheckedImgPath("ic_login_auth_check_box_ok")
            .setSwitchAccHidden(true)
            .create()
        authHelper.setAuthPageUseDayLight(false)
        // The "switch_msg" view wraps its width, is 20.dp tall, and is centered horizontally with
        // switch_acc_top as its top margin. ActivityCallbacks is passed as its custom interface.
        authHelper.addAuthRegistViewConfig(
            "switch_msg", AuthRegisterViewConfig.Builder()
                .setView(TextView(this).also {
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        20.dp
                    )
                    layoutParams.setMargins(0, switch_acc_top, 0, 0)
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    it.setText(R.string.switch_msg)
                    it.setTextColor(
                        resources.getColor(R.color.theme_login_one_key_switch_txt_color)
                    )
                    it.textSize = 14f
                    it.layoutParams = layoutParams
                })
                .setRootViewId(0)
                .setCustomInterface(ActivityCallbacks(this))
                .build()
        )
        // The UI config is applied before checkEnvAvailable and before any getLoginToken call, so
        // the auth page opens with this layout.
        authHelper.setAuthUIConfig(config)
        authHelper.checkEnvAvailable()
        authHelper.quitLoginPage()

        // Posted on the root view after 800 ms only for the plain login screen, not when launched
        // through start.
        if (allowQuickJump) {
            mViewBind.root.postDelayed(ActionRunnable(this, 7), 800)
        }
    }

    /**
     * Set once the user asks for one-key login; the delayed automatic request is then skipped.
     */
    var loginRequested = false

    /**
     * Reads and writes the same flag as loginRequested.
     */
    var isTokenRequested: Boolean
        get() = loginRequested
        set(value) { loginRequested = value }

    /**
     * Read-only view of loginRequested.
     */
    val skipTokenRequest: Boolean get() = loginRequested

    /**
     * This and the next two methods all return the same helper instance.
     */
    fun authHelper(): PhoneNumberAuthHelper = authHelper

    fun oneKeyHelper(): PhoneNumberAuthHelper = authHelper

    fun getService(): PhoneNumberAuthHelper = authHelper

    /** Asks the gateway for the one-key login token (answered through the token listener). */
    fun oneKeyLogin() {
        loginRequested = true
        // The second argument is the timeout in milliseconds. Success and failure both arrive
        // through the listener given to getInstance.
        authHelper.getLoginToken(this, 5000)
    }

    fun sendWechatAuth() {
        // Without the WeChat package installed, a toast is shown and no request is sent.
        if (!PackageUtils.isInstalled("com.tencent.mm")) {
            ToastUtils.show(getString(R.string.tip_install_wechat))
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A fresh random UUID makes each request's state value unique, with an "account_login_"
        // prefix.
        req.state = "account_login_" + UUID.randomUUID()
        wxApi?.sendReq(req)
    }


    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // setIntent makes later getIntent calls return this intent before its extras are re-read.
        setIntent(intent)
        handleIntent(intent)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1002 is handled; any result code other than 1 closes this screen.
        when (requestCode) {
            1002 -> {
                if (resultCode != 1) {
                    finish()
                }
            }
        }
    }

    fun handleIntent(intent: Intent) {
        // A missing extra counts as false: the title is hidden and nothing else below runs.
        isAccountLogin = intent.getBooleanExtra("account_login", false)
        mViewBind.tvPageTitle.setVisible(isAccountLogin)
        if (!isAccountLogin) return
        mViewBind.tvPageTitle.text = intent.getStringExtra("account_title") ?: ""
        // Posted to the pager so the phone is filled on a later main-thread pass rather than
        // during handleIntent.
        mViewBind.viewPager.post(
            PhoneFillRunnable(
                this@LoginOneKeyActivity,
                intent.getStringExtra("account_phone") ?: ""
            )
        )
        // The tip toast shows only when the extra is present and non-empty.
        intent.getStringExtra("account_tip")?.takeIf { it.isNotEmpty() }?.apply {
            ToastUtils.show(this)
        }
    }

    companion object {

        /** The plain login screen (not an account login). */
        fun openActivity(context: Context) {
            // No extras are added, so handleIntent sees account_login as false and the quick jump
            // is scheduled.
            context.startActivity(Intent(context, LoginOneKeyActivity::class.java))
        }

        /**
         * Marks the launch as account login. A null title reaches handleIntent and is shown as an
         * empty string.
         */
        fun start(context: Context, phone: String, title: String?, tip: String) {
            context.startActivity(
                Intent(context, LoginOneKeyActivity::class.java).putExtra("account_login", true)
                    .putExtra("account_phone", phone)
                    .putExtra("account_title", title)
                    .putExtra("account_tip", tip)
            )
        }

    }


}
