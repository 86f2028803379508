package com.lormevio.qygf.ui.act

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.ui.MineMenuAction
import com.lormevio.qygf.basic.PayWebActivity
import com.lormevio.qygf.databinding.FragmentMineBinding
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderConfirmActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderFirstActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderPaySuccessActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewGoodsActivity
import com.sjyaz.qygf.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State

/** Buying, renewing and paying for cloud phones (B1-B8) through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {

    companion object {
        private val st get() = StandInRun.server.state

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()

        /** The screen the app started last, opened as the system would. */
        fun <T : Activity> next(type: Class<T>): T {
            until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(type.name, intent.component?.className)
            return open(type, intent)
        }

        /** Another app on the phone (the pay screen asks for WeChat or Alipay). */
        fun install(pkg: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })

        fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip?.getItemAt(0)?.text.toString()
    }

    /** Nothing this test opened or asked reaches the next one. */
    @After
    fun end() = StandInRun.endAll()

    @Before
    fun signIn() {
        freshInstall()
        StandInRun.signIn()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun phones() = st.phones.count { it.ownerId == 10001 }

    private fun days(n: Int) = n * 86_400_000L

    /** The phones picked in the grade picker that the CDK screen opens, as its result hands them back. */
    private fun choose(cdk: PhoneCdkActivity, json: String) {
        Thread.sleep(550)
        tap(cdk.mViewBind.tvPhoneSelect)
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        shadowOf(cdk).receiveResult(asked, 110, Intent().putExtra("phoneList", json))
    }

    @Test
    fun b1b3PhonesBoughtByGradePackageAndQuantitySplitIntoOnePhoneAUnitOncePaid() {
        val goods = open(PhoneGoodsActivity::class.java)
        until { goods.goodsInfo != null }
        tap(row(goods.window.decorView, "VIP月卡"))
        tap(goods.mViewBind.ivAdd)
        tap(goods.mViewBind.ivAdd)
        assertEquals("合计：¥108.00", goods.mViewBind.tvPay.text.toString())
        tap(goods.mViewBind.tvPay)
        val confirm = next(PhoneOrderConfirmActivity::class.java)
        assertEquals("x3", confirm.mViewBind.tvGoodsNum.text.toString())
        tap(confirm.mViewBind.tvSplit)
        tap(confirm.mViewBind.tvConfirm)
        val pay = next(OrderPayActivity::class.java)
        val order = st.orders.last()
        assertEquals(listOf("13", 3, 2, 0), listOf(order.goodsId, order.num, order.method, order.status))
        assertEquals("108.00", text(pay, R.id.tvTotalPrice))
        val before = phones()
        st.markPaid(order.orderNum)
        assertEquals(before + 3, phones())
        assertTrue(st.phones.takeLast(3).all { it.gradeName == "VIP" && it.expiresAt - System.currentTimeMillis() > days(29) })
    }

    @Test
    fun b2TheFirstOrderDealStopsAtTenUnitsAndIsOnlyOnce() {
        val first = open(PhoneOrderFirstActivity::class.java)
        until { first.selectedGoods != null }
        repeat(10) { tap(first.mViewBind.ivAdd) }
        assertEquals("不能超过10件", ShadowToast.getTextOfLatestToast())
        assertEquals("10", first.mViewBind.tvNum.text.toString())
        tap(first.mViewBind.tvPay)
        val confirmIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        tap(next(PhoneOrderConfirmActivity::class.java).mViewBind.tvConfirm)
        next(OrderPayActivity::class.java)
        assertTrue(st.orders.last().firstOrder)
        assertEquals(10, st.orders.last().num)
        val again = open(PhoneOrderConfirmActivity::class.java, confirmIntent) // a second first order is refused
        tap(again.mViewBind.tvConfirm)
        until { ShadowToast.getTextOfLatestToast() == "您已享受过首单优惠" }
    }

    @Test
    fun b4ThePhonesChosenAreRenewedForTheirPackageOncePaid() {
        val renew = open(PhoneRenewActivity::class.java)
        until { renew.window.decorView.let { StandInRun.clickable(it, "云手机4") != null } }
        tap(row(renew.window.decorView, "云手机1"))
        tap(row(renew.window.decorView, "云手机4"))
        assertEquals("全选(已选2台)", renew.mViewBind.cbAll.text.toString())
        tap(renew.mViewBind.tvConfirm)
        val goods = next(PhoneRenewGoodsActivity::class.java)
        until { goods.selectedGoods != null }
        tap(row(goods.window.decorView, "VIP周卡"))
        tap(goods.mViewBind.ivAdd)
        tap(goods.mViewBind.tvPay)
        next(OrderPayActivity::class.java)
        val order = st.orders.last()
        assertEquals(listOf("VM010001", "VM010005"), order.renewed)
        assertEquals(9.9 * 2 * 2, order.price, 0.001)
        val ends = st.phones.filter { it.instanceCode in order.renewed }.map { it.expiresAt }
        st.markPaid(order.orderNum)
        assertEquals(ends.map { it + days(14) }, st.phones.filter { it.instanceCode in order.renewed }.map { it.expiresAt })
    }

    @Test
    fun h10b4b13TheRenewalAndThePhonePickerConfirmOnlyOnceAPhoneIsChosen() {
        val renew = open(PhoneRenewActivity::class.java)
        until { StandInRun.clickable(renew.window.decorView, "云手机1") != null }
        assertFalse(renew.mViewBind.tvConfirm.isEnabled) // 立即续费 with no phone
        tap(row(renew.window.decorView, "云手机1"))
        assertTrue(renew.mViewBind.tvConfirm.isEnabled)
        val picker = open(PhoneGradeMultiSelectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PhoneGradeMultiSelectActivity::class.java).putExtra("launchForResult", true))
        until { StandInRun.clickable(picker.window.decorView, "云手机1") != null }
        assertFalse(picker.mViewBind.tvConfirm.isEnabled) // 确定 with no phone
        tap(row(picker.window.decorView, "云手机1"))
        assertTrue(picker.mViewBind.tvConfirm.isEnabled)
    }

    /** An unpaid order for one VIP day card, as the confirm screen makes it, and its pay screen. */
    private fun payScreen(createTime: Long = -1): Pair<State.Order, OrderPayActivity> {
        val goods = open(PhoneGoodsActivity::class.java)
        until { goods.goodsInfo != null }
        tap(goods.mViewBind.tvPay)
        tap(next(PhoneOrderConfirmActivity::class.java).mViewBind.tvConfirm)
        until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (createTime >= 0) intent.putExtra("params_key_order_create_time", createTime)
        return st.orders.last() to open(OrderPayActivity::class.java, intent)
    }

    @Test
    fun b5b6b7b8PayingOpensTheCashierAndTheCheckFindsThePaidOrder() {
        val (order, pay) = payScreen()
        until { text(pay, R.id.tvCountDown).startsWith("支付剩余时间：14分") }
        tap(pay.mViewBind.tvPay)
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        install("com.tencent.mm")
        Thread.sleep(550)
        tap(pay.mViewBind.tvPay)
        val cashier = next(PayWebActivity::class.java)
        assertEquals("wxpay", order.payType)
        assertTrue(shadowOf(cashier.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("store/weixin-pay?orderNum=" + order.orderNum))
        // B6: the cashier's WeChat page loads in it; the weixin:// link goes to the WeChat app and closes it
        val web = cashier.findViewById<WebView>(R.id.webView)
        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=1&redirect_url=https%3A%2F%2Fapi.example%2Fdone"))
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"))
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertTrue(cashier.isFinishing)
        // B7: the stand-in WeChat pays nothing; the checks go on until the order is paid
        repeat(3) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); StandInRun.answered() }
        assertFalse(pay.isFinishing)
        assertEquals(0, order.status)
        st.markPaid(order.orderNum)
        val done = next(PhoneOrderPaySuccessActivity::class.java) // B8
        assertTrue(pay.isFinishing)
        pay.countDownInterval?.cancel() // as its onDestroy does (the test host does not destroy finished screens)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap(done.findViewById(R.id.tvOrderDetail))
        val detail = next(com.lormevio.qygf.ui.act.pay.OrderDetailActivity::class.java)
        until { text(detail, R.id.tvStatus) == "订单已完成" }
        assertEquals("微信", text(detail, R.id.tvPayModelValue))
    }

    @Test
    fun b5TheCountdownRunsOutAndTheServerClosesTheOrder() {
        val (order, pay) = payScreen(createTime = 2)
        until { text(pay, R.id.tvCountDown) == "订单已超时" }
        assertFalse(pay.mViewBind.tvPay.isEnabled)
        order.createdAt -= 15 * 60_000L // the server's 15 minutes have passed too
        install("com.tencent.mm")
        val fresh = open(OrderPayActivity::class.java, pay.intent)
        tap(fresh.mViewBind.tvPay) // store/pay answers 订单已关闭: no cashier opens
        until { order.status == 2 }
        StandInRun.answered() // the app's answer too, not only the server's
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun b13RedeemingNeedsRealNameThenMakesANewPhoneInThePoolOrRenewsAPhoneOfItsGrade() {
        val mine = FragmentMineBinding.inflate(open(ToolsMallActivity::class.java).layoutInflater)
        MineMenuAction(mine).invoke(5)
        assertEquals("您的账号未实名认证，无法进行兑换，请前往完成实名信息认证", ShadowToast.getTextOfLatestToast())
        assertEquals(CertificationActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        common.StringUtils.userInfo!!.identityFlag = true // as the real-name check leaves it
        MineMenuAction(mine).invoke(5)
        val cdk = next(PhoneCdkActivity::class.java)
        until { cdk.phonePoolList.size == 3 }
        cdk.mViewBind.etCdk.setText("NOSUCHCODE")
        tap(cdk.mViewBind.tvVerify)
        until { ShadowToast.getTextOfLatestToast() == "卡密无效或已被使用" }
        cdk.mViewBind.etCdk.setText("GVIP7D0001")
        tap(row(cdk.mViewBind.flPhonePool, "华南一区"))
        Thread.sleep(550)
        tap(cdk.mViewBind.tvVerify)
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCdkContent) != null }
        val before = phones()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive))
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvStatusTitle)?.text == "云手机兑换成功" }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose))
        assertEquals(before + 1, phones())
        assertEquals("GVIP" to "华南一区", st.phones.last().gradeName to st.phones.last().room)
        // a renewal: a VIP code on a GVIP phone is refused, then renews the VIP phone chosen
        cdk.mViewBind.etCdk.setText("VIP7D0002")
        tap(cdk.mViewBind.tvRenew)
        choose(cdk, """[{"id":"2002","userInstanceName":"云手机2","gradeName":"GVIP"}]""")
        Thread.sleep(550)
        tap(cdk.mViewBind.tvVerify)
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvCdkContent)?.text?.toString() == "VIP7D0002" }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive))
        until { ShadowToast.getTextOfLatestToast() == "卡密等级与设备等级不符" }
        val end = st.phones[0].expiresAt
        choose(cdk, """[{"id":"2001","userInstanceName":"云手机1","gradeName":"VIP"}]""")
        Thread.sleep(550)
        tap(cdk.mViewBind.tvVerify)
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvCdkContent)?.text?.toString() == "VIP7D0002" && ShadowDialog.getLatestDialog().isShowing }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive))
        until { st.phones[0].expiresAt == end + days(7) }
        // B14: the history lists both, newest first
        val log = open(PhoneCdkRecordActivity::class.java)
        until { log.mViewBind.rvList.childCount == 3 }
        assertEquals("续费", (log.mViewBind.rvList.getChildAt(0).findViewById<TextView>(R.id.tvStatus)).text.toString())
    }
}
