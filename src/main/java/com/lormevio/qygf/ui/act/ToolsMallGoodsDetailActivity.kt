/*
 * Shows one tools-mall goods item, opened with a goods id extra through Launcher.start.
 * onContentInit loads the goods record inside a state layout and fills the banner, tag, price,
 * name and HTML detail. fetchGoodsOptions loads the option data separately on each onResume into
 * the shared optionsRes. The buy button opens GoodsOptionDialog from optionsRes, and fetches the
 * options first if they are still null. goodsId is set in onContentInit, before either request can
 * run.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.core.view.isVisible
import app.banner.CornerBannerCreator
import com.zhpan.bannerview.a_2
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.ListPageResponse
import com.lormevio.qygf.bean.res.ToolsMallGoods
import com.lormevio.qygf.bean.res.ToolsMallGoodsOptionsRes
import com.lormevio.qygf.databinding.ActivityToolsMallGoodsDetailBinding
import com.lormevio.qygf.net.error.catchResError
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BannerViewPager
import app.ui.GoodsOptionDialog
import util.dp
import util.toast
import indicator.IndicatorGravity
import common.StringUtils
import app.phone2.setOnClickAction

class ToolsMallGoodsDetailActivity : BasicTitleVBActivity<ActivityToolsMallGoodsDetailBinding>() {
    /**
     * Last successfully fetched option data. It stays null until a fetch succeeds and is replaced
     * on each later success.
     */
    private var optionsRes: ToolsMallGoodsOptionsRes? = null
    /**
     * Set only when the goods request returns at least one record. While it is null, the dialog
     * gets an empty name.
     */
    private var goods: ToolsMallGoods? = null
    private var goodsId = ""

    private fun showSpecDialog(){
        GoodsOptionDialog(optionsRes, StringUtils.nullToEmpty(goods?.name))
            .show(supportFragmentManager, "")
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("商品详情页")

        //从intent获取商品id
        goodsId = StringUtils.nullToEmpty(intent.getStringExtra("goodsId"))

        mViewBind.apply {
            @Suppress("UNCHECKED_CAST")
            val bannerViewPager = bannerView as BannerViewPager<String>

            // The showLoading call at the end of this chain triggers this block, so the request
            // starts as soon as the listener is set.
            stateLayout.onLoading {
                scopeNetLife {
                    //查找商品数据
                    val res = Post<ListPageResponse<ToolsMallGoods>>("assistant/goods-index") {
                        addQuery("id", goodsId)
                    }.await()
                    // Content is shown even when the list is empty, and the views then keep their
                    // layout defaults.
                    stateLayout.showContent()
                    res.data.firstOrNull()?.let {
                        /*------------设置数据-------------*/
                        //保存商品
                        goods = it

                        //商品轮播图
                        bannerViewPager.g(it.lookImages)
                        //商品标签
                        tvTag.isVisible = it.getTagTxt().isNotEmpty()
                        tvTag.text = it.getTagTxt()
                        it.getTagBg()?.let { id ->
                            tvTag.setBackgroundResource(id)
                        }
                        //价格
                        tvPrice.text = StringUtils.formatPrice(it.price, 24.dp, 2)
                        //原价
                        tvOriginPrice.text = StringUtils.formatOriginPrice(it.originPrice)
                        // Ors in the strike-through flag so the other paint flags on the view are
                        // kept.
                        tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        // The original price is hidden for pre-sale goods.
                        tvOriginPrice.isVisible = !it.isPreSale()
                        //商品名称
                        tvGoodsName.text = it.getGoodsNameFormat(this@ToolsMallGoodsDetailActivity)
                        //网页详情
                        webView.setHtmlWithImgWidthWrapContent(it.content)
                    }
                }.catch {
                    // Any failure, including an exception thrown while filling the views, swaps
                    // the loading state for the error view.
                    stateLayout.showError()
                    catchResError(it)
                }
            }.showLoading()


            //基础设置
            bannerViewPager.apply {
                @Suppress("UNCHECKED_CAST")
                n = CornerBannerCreator(R.layout.item_common_corner_banner_image) as a_2<String>
                // Registers the banner as an observer of this activity's lifecycle.
                lifecycle.addObserver(this)
                p(10.dp)
                k()
                i(true)
                n()
                r(0)
                q(10.dp, 10.dp)
                o(getColor(R.color.color_999999), getColor(R.color.color_f0e4ff))
                s(IndicatorGravity.CENTER)
                c()
            }
            // Transparent so the page background shows behind the HTML detail.
            webView.setBackgroundColor(Color.TRANSPARENT)


            //点击购买或规格按钮
            tvBuy.setOnClickAction {
                //用户点击时，保证一定有规格，因此若请求失败还会重试
                if (optionsRes == null){
                    // The dialog opens only after this fetch succeeds. On failure the message is
                    // toasted, and the next click tries again because optionsRes is still null.
                    fetchGoodsOptions(successCallback = { showSpecDialog() },
                        errorCallback = { toast("获取商品规格失败[$it ]") })
                } else {
                    showSpecDialog()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the options every time the activity resumes, including the first start, with
        // no callbacks.
        fetchGoodsOptions()
    }

    /**
     * Both callbacks are optional. The error callback gets an empty string when the exception has
     * no message.
     */
    private fun fetchGoodsOptions(successCallback: (() -> Unit)? = null, errorCallback: ((String) -> Unit)? = null) {
        scopeNetLife {
            optionsRes = Post<ToolsMallGoodsOptionsRes>("assistant/get-goods-specifications") {
                addQuery("goods_id", goodsId)
            }.await()
            successCallback?.invoke()
        }.catch {
            errorCallback?.invoke(it.message ?: "")
            handleError(it)
        }
    }

    companion object Launcher {
        /**
         * Writes the id under the same extra key that onContentInit reads.
         */
        fun start(context: Context, goodsId: String) {
            val intent = Intent(context, ToolsMallGoodsDetailActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }

}
