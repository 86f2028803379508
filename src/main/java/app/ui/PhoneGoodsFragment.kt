/*
 * Fragment that shows a goods level's image and a non-scrolling list of phone goods. It reads the
 * level and the image URL from its arguments, using empty strings when they are absent. Each
 * resume triggers a refresh of the state layout and pushes goodsInfo to the host activity.
 */
package app.ui

import app.checklink.load
import common.StringUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.databinding.FragmentPhoneGoodsBinding
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import ui.base.fragment.BindingFragment

class PhoneGoodsFragment : BindingFragment<FragmentPhoneGoodsBinding>() {

    companion object

    var goodsInfo: PhoneGoodsInfo? = null
    var level: String = ""
    override fun initViews() {
        level = StringUtils.nullToEmpty(arguments?.getString("phone_goods_level"))
        val icon = StringUtils.nullToEmpty(arguments?.getString("phone_goods_level_img"))

        binding.ivGoodsDesc.load(icon)
        binding.rvList.linear(scrollEnabled = false).setup(PhoneGoodsSetup(this))
        binding.state.onRefresh(GoodsRefreshHandler(this))
    }

    /**
     * Does nothing until goodsInfo is set, or when the host is not a PhoneGoodsActivity.
     */
    fun pushGoodsToActivity() {
        val goods = goodsInfo ?: return
        val activity = activity as? PhoneGoodsActivity ?: return
        activity.goodsInfo = goods
        activity.updatePriceText()
    }

    override fun onResume() {
        super.onResume()
        binding.state.refreshing()
        pushGoodsToActivity()
    }

}
