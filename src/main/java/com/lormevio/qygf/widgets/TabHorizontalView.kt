/*
 * Shows PhoneVipLevel tabs in a horizontal RecyclerView and tracks the chosen tab in selectIndex.
 * Tapping a different tab stores its position, rebinds every item so that only that tab is styled
 * as selected, and calls selectListener. setViewPager links the strip to a ViewPager2 both ways: a
 * page change calls setSelectIndex, and a tab tap moves the pager. Both directions check for an
 * unchanged position before acting, which keeps them from calling each other endlessly.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ItemPhoneVipLevelTabBinding
import com.lormevio.qygf.databinding.LayoutTabHorizontalBinding
import com.sjyaz.qygf.R
import app.widget.listener.ScrollToPositionRunnable

class TabHorizontalView : FrameLayout {
    @JvmField
    var selectIndex = -1
    var anchorView: View? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    @JvmField
    var binding: LayoutTabHorizontalBinding? = null
    private fun initView() {
        binding = LayoutTabHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.run {
            rvList.linear(RecyclerView.HORIZONTAL).setup {
                addType<PhoneVipLevel>(R.layout.item_phone_vip_level_tab)
                onBind {
                    // A position with no PhoneVipLevel model is skipped instead of throwing.
                    getModelOrNull<PhoneVipLevel>(layoutPosition)?.apply {
                        getBinding<ItemPhoneVipLevelTabBinding>().setData(
                            isSelected = selectIndex == layoutPosition,
                            data = this
                        )
                    }
                }
                onClick(R.id.tv_content) {
                    // Tapping the tab that is already selected does nothing.
                    if (selectIndex != layoutPosition) {
                        selectIndex = layoutPosition
                        // Rebinds every item so the old tab loses its selected style.
                        notifyDataSetChanged()
                        selectListener?.invoke(layoutPosition)
                    }
                }
            }.models
        }
    }

    /**
     * The index is not stored here. The method scrolls to it and posts a ScrollToPositionRunnable
     * for it. With 3 models, index 3 or more is ignored, and with no binding the size counts as 0.
     */
    fun setSelectIndex(index: Int) {
        if (selectIndex == index) return
        if (index >= (binding?.rvList?.models?.size ?: 0)) return
        binding?.rvList?.scrollToPosition(index)
        binding?.rvList?.post(ScrollToPositionRunnable(this@TabHorizontalView, index))
    }

    fun getSelectIndex(): Int {
        return selectIndex
    }

    var selectListener: ((Int) -> Unit)? = null
    /**
     * Replaces any earlier selectListener, and the currentItem check skips a setCurrentItem call
     * when the pager is already on that page.
     */
    fun setViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectIndex(position)
            }
        })
        selectListener = {
            if (it != viewPager.currentItem) viewPager.setCurrentItem(it)
        }
    }

    /**
     * Replaces the models without resetting selectIndex.
     */
    fun setData(list: List<PhoneVipLevel>) {
        binding?.rvList?.models = list
    }
}

/** One tab: the level's name, bold in the theme colour while selected. */
private fun ItemPhoneVipLevelTabBinding.setData(isSelected: Boolean, data: PhoneVipLevel) {
    tvContent.text = data.gradeName
    tvContent.isSelected = isSelected
    // An unselected tab uses the fixed opaque grey 0xFF666666 rather than a colour resource.
    tvContent.setTextColor(if (isSelected) ContextCompat.getColor(root.context, R.color.theme_txt_color_main) else 0xFF666666.toInt())
    tvContent.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}
