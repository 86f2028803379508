package com.lormevio.qygf.ui.act

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.GoodsOptionDialog
import app.ui.PhoneOrderListFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.net.NetConfig
import com.lormevio.qygf.ui.act.PurchaseJobsTest.Companion.clipboard
import com.lormevio.qygf.ui.act.PurchaseJobsTest.Companion.next
import com.lormevio.qygf.ui.act.StandInRun.confirmDialog
import com.lormevio.qygf.ui.act.StandInRun.freshInstall
import com.lormevio.qygf.ui.act.StandInRun.open
import com.lormevio.qygf.ui.act.StandInRun.row
import com.lormevio.qygf.ui.act.StandInRun.tap
import com.lormevio.qygf.ui.act.StandInRun.until
import com.lormevio.qygf.ui.act.pay.OrderDetailActivity
import com.lormevio.qygf.ui.act.pay.OrderListActivity
import com.lormevio.qygf.ui.act.pay.OrderPayActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderUpgradeActivity
import com.lormevio.qygf.ui.act.pay.ToolsMallOrderPaySuccessActivity
import com.sjyaz.qygf.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import okhttp3.ResponseBody.Companion.toResponseBody
import server.State

/** Orders, the tools mall and its CDK codes (B9-B12, B15, B16) through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    companion object {
        private val st get() = StandInRun.server.state

        @BeforeClass @JvmStatic
        fun startServer() = StandInRun.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = StandInRun.stopServer()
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


    /** B15, B16: the mall's goods, one item's specification and quantity bought; the order waits for payment. */
    private fun buyVipCodes(num: Int): State.Order {
        val mall = open(ToolsMallActivity::class.java)
        until { mall.mViewBind.rvList.childCount == 2 }
        tap(mall.mViewBind.rvList.getChildAt(1))
        val detail = next(ToolsMallGoodsDetailActivity::class.java)
        until { detail.mViewBind.tvPrice.text.toString() == "¥9.90" }
        tap(detail.mViewBind.tvBuy)
        until { detail.supportFragmentManager.fragments.any { it is GoodsOptionDialog && it.selectedOption != null } }
        val options = detail.supportFragmentManager.fragments.filterIsInstance<GoodsOptionDialog>().first()
        repeat(num - 1) { tap(options.binding.numView.findViewById(R.id.tvAdd)) }
        assertEquals("立即支付 ¥%.2f".format(9.9 * num), options.binding.tvBuy.text.toString())
        tap(options.binding.tvBuy)
        val pay = next(OrderPayActivity::class.java)
        assertEquals("VIP7天 x $num", pay.mViewBind.tvGoodsOptionMsg.text.toString())
        return st.orders.last()
    }

    @Test
    fun b15b16b9AMallItemBoughtAndPaidGivesItsCdkWhichIsCopied() {
        val stock = st.mallStock.getValue("3")
        val order = buyVipCodes(1)
        assertEquals(stock - 1, st.mallStock["3"]) // its unit left the stock
        st.markPaid(order.orderNum)
        val code = order.cdks.single()
        assertTrue(st.cdks.any { it.code == code && it.grade == "VIP" && it.days == 7 }) // redeemable as a phone code
        val done = open(ToolsMallOrderPaySuccessActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), ToolsMallOrderPaySuccessActivity::class.java)
                .putExtra("params_key_order_num", order.orderNum))
        Thread.sleep(500)
        confirmDialog()
        until { clipboard() == code }
        assertEquals(HomeActivity::class.java.name, shadowOf(done).nextStartedActivity.component?.className)
    }

    @Test
    fun b15TheMallListsItsGoodsOnceAndStays() {
        val mall = open(ToolsMallActivity::class.java)
        until { mall.mViewBind.rvList.childCount == 2 }
        val listed = mall.mViewBind.rvList.bindingAdapter.models
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        assertTrue(listed === mall.mViewBind.rvList.bindingAdapter.models) // no row on sale reloads the page
    }

    @Test
    fun b15APreSaleCountdownEndingAfterTheMallWasLeftReloadsNothing() {
        val asked = java.util.concurrent.atomic.AtomicInteger()
        val client = NetConfig.okHttpClient
        NetConfig.okHttpClient = client.newBuilder().addInterceptor { chain ->
            val answer = chain.proceed(chain.request())
            if (!chain.request().url.encodedPath.endsWith("assistant/goods-index")) return@addInterceptor answer
            asked.incrementAndGet()
            val body = answer.body!!.string().replace("\"sell_time\":0", "\"sell_time\":2") // the goods go on sale in 2 seconds
            answer.newBuilder().body(body.toResponseBody(answer.body!!.contentType())).build()
        }.build()
        try {
            val screen = StandInRun.build(ToolsMallActivity::class.java).setup()
            until { screen.get().mViewBind.rvList.childCount == 2 }
            assertEquals(View.VISIBLE, screen.get().mViewBind.rvList.getChildAt(0).findViewById<View>(R.id.tvSaleTime).visibility)
            screen.pause().stop().destroy() // back: the mall goes
            repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); StandInRun.answered() }
            assertEquals(1, asked.get()) // the goods were asked for once, and not again after the page went
        } finally {
            NetConfig.okHttpClient = client
        }
    }

    @Test
    fun b16MoreThanTheStockLeftIsRefused() {
        st.mallStock["3"] = 1
        val detail = open(ToolsMallGoodsDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), ToolsMallGoodsDetailActivity::class.java).putExtra("goodsId", "2"))
        until { detail.mViewBind.tvPrice.text.isNotEmpty() }
        tap(detail.mViewBind.tvBuy)
        until { detail.supportFragmentManager.fragments.any { it is GoodsOptionDialog && it.selectedOption != null } }
        val options = detail.supportFragmentManager.fragments.filterIsInstance<GoodsOptionDialog>().first()
        assertTrue(!options.binding.numView.findViewById<View>(R.id.tvAdd).isEnabled) // the picker stops at the stock
        st.mallStock["3"] = 0 // sold out meanwhile: the server refuses
        tap(options.binding.tvBuy)
        until { ShadowToast.getTextOfLatestToast() == "库存不足" }
        st.mallStock["3"] = 5
    }

    /** The order list's page of this tab, once its rows show. */
    private fun listPage(screen: OrderListActivity, tab: Int): RecyclerView {
        screen.mViewBind.viewPager.currentItem = tab
        until { screen.supportFragmentManager.fragments.any { it is PhoneOrderListFragment && it.isResumed && it.binding!!.rvList.childCount > 0 } }
        return screen.supportFragmentManager.fragments.filterIsInstance<PhoneOrderListFragment>().first { it.isResumed }.binding!!.rvList
    }

    @Test
    fun b10b11MyOrdersByStateCancelAndTheDetailCopiesCdks() {
        val stock = st.mallStock.getValue("3")
        val order = buyVipCodes(2)
        val orders = open(OrderListActivity::class.java)
        val unpaid = listPage(orders, 1)
        assertEquals(1, unpaid.childCount)
        assertTrue(unpaid.getChildAt(0).findViewById<TextView>(R.id.tvPay).text.matches(Regex("付款1[45]分.*")))
        tap(unpaid.getChildAt(0).findViewById(R.id.tvCancel))
        confirmDialog()
        until { order.status == 2 }
        assertEquals(stock, st.mallStock["3"]) // its units went back
        val done = listPage(orders, 3)
        until { (done.adapter?.itemCount ?: 0) >= 3 } // the page holds a screenful of rows: the orders are counted in its adapter
        // the paid mall order's detail: its two codes, each copied (its row scrolled into view first)
        var at = 0
        while (StandInRun.clickable(done, "挂机助手") == null && at < done.adapter!!.itemCount) { done.scrollToPosition(at++); until { true } }
        tap(row(done, "挂机助手"))
        val detail = next(OrderDetailActivity::class.java)
        until { detail.mViewBind.rvCdk.childCount == 2 }
        tap(detail.mViewBind.rvCdk.getChildAt(1).findViewById(R.id.ivCdkCopy))
        assertEquals("TOOL7D-Q4ZX", clipboard())
        tap(detail.mViewBind.tvAgain) // buy again: the mall item
        assertEquals(ToolsMallGoodsDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun b11AnUnpaidOrderIsCancelledFromItsDetail() {
        val order = buyVipCodes(1)
        val detail = open(OrderDetailActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("orderNum", order.orderNum).putExtra("orderType", 2))
        until { detail.mViewBind.clBottomUnPay.visibility == View.VISIBLE }
        tap(detail.mViewBind.tvCancel)
        confirmDialog()
        until { detail.mViewBind.tvOrderStatusTxt.text.toString() == "已取消" }
        assertEquals(2, order.status)
    }

    @Test
    fun b12UpgradeOrdersListedAndAnUnpaidOneCancelled() {
        val up = State.Order().apply { orderNum = "UPTEST1"; userId = 10001; instanceCode = "VM010001"; grade = "GVIP"; price = 5.0 }
        st.orders.add(up)
        val screen = open(PhoneOrderUpgradeActivity::class.java)
        until { screen.mViewBind.rvList.childCount == 2 }
        val row = screen.mViewBind.rvList.getChildAt(0)
        assertEquals("VIP->GVIP", row.findViewById<TextView>(R.id.tvGrade).text.toString())
        assertEquals("GVIP->KVIP", screen.mViewBind.rvList.getChildAt(1).findViewById<TextView>(R.id.tvGrade).text.toString())
        tap(row.findViewById(R.id.tvCancel))
        until { up.status == 2 }
    }
}
