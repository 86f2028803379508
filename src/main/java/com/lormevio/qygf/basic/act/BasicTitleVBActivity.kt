/*
 * Places a subclass's content under a shared title bar and offers helpers that configure the bar.
 * initDataBind inflates the generic binding and the title layout, then puts the content into
 * flContent. By default the back icon finishes the activity. Every helper reads mTitleBind, so
 * they may only be called after onCreate has run initDataBind, for example from onContentInit.
 */
package com.lormevio.qygf.basic.act

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.databinding.ActivityBasicTitleBinding
import com.sjyaz.qygf.R
import util.dpToPx
import app.phone2.inflateBindingWithGeneric
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.StatusBarUtils

/****
 * 带标题栏的基类
 *
 * ### 属性: ViewBinding
 */
abstract class BasicTitleVBActivity<VB : ViewBinding>: BasicActivity() {

    lateinit var mTitleBind: ActivityBasicTitleBinding

    lateinit var mViewBind: VB

    /**
     * 0 is never used, because initDataBind always returns a view.
     */
    override fun contentLayoutId(): Int = 0

    override fun initDataBind(): View {

        mViewBind = inflateBindingWithGeneric(layoutInflater)
        mTitleBind = ActivityBasicTitleBinding.inflate(layoutInflater)

        //添加外设场景
        mTitleBind.flContent.addView(this.initSceneBind() ?: mViewBind.root)

        //全局默认点击行为
        //返回按钮设置
        mTitleBind.ivBack.setOnClickAction {
            finish()
        }

        return mTitleBind.root
    }

    /***
     *  如果好有别的内容 外设子类布局
     */
    open fun initSceneBind(): View? {
        return null
    }

    /***
     * 返回按钮设置
     * @param callBack 点击
     */
    fun back(callBack: () -> Unit) {
        // setOnClickListener replaces the listener the view had, so callBack runs in place of the
        // default back handling.
        mTitleBind.ivBack.setOnClickListener {
            callBack.invoke()
        }
    }

    fun backIconTint(@ColorRes colorRes: Int) {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // users of the same drawable.
        val backDrawable = DrawableCompat.wrap(mTitleBind.ivBack.drawable).mutate()
        DrawableCompat.setTint(backDrawable, getColor(colorRes))
        mTitleBind.ivBack.setImageDrawable(backDrawable)
    }

    /***
     * 标题
     ***/
    fun title(title: String) {
        mTitleBind.tvTitle.text = title
    }

    /***
     * 标题点击
     ***/
    fun titleClick(callBack: () -> Unit) {
        mTitleBind.titleView.setOnClickAction {
            callBack.invoke()
        }
    }

    fun titleEnable(isEnable: Boolean) {
        // Does the same as setTitleVisible.
        mTitleBind.titleView.setVisible(isEnable)
    }

    /***
     * 设置标题字体色值
     ***/
    fun setTitleTextColor(@ColorRes colorRes: Int) {
        mTitleBind.tvTitle.setTextColor(getColor(colorRes))
    }

    /***
     * 设置plan的view color 填充
     ***/
    fun setTitleBg(@ColorRes bg: Int) {
        // Takes a color resource but sets it as a background resource on the whole bar.
        mTitleBind.titleView.setBackgroundResource(bg)
    }

    val titleView: ConstraintLayout get() = mTitleBind.titleView

    val titleTextView: TextView get() = mTitleBind.tvTitle

    fun getRightIconView(): ImageView = mTitleBind.ivIcon

    /***
     * 设置标题栏显示隐藏
     ***/
    fun setTitleVisible(isVisible: Boolean) {
        mTitleBind.titleView.setVisible(isVisible)
    }

    /***
     * 右边区域 icon
     ***/
    fun rightIcon(@DrawableRes icon: Int,
                  callBack: () -> Unit): View {
        // Repeated calls replace the icon and its handler. The view is returned so the caller can
        // adjust it.
        mTitleBind.ivIcon.setImageResource(icon)
        //点击
        mTitleBind.ivIcon.setOnClickAction {
            callBack.invoke()
        }
        return mTitleBind.ivIcon
    }

    /***
     * 右边区域 文本
     ***/
    fun rightText(text: String,
                  callBack: () -> Unit): View {
        //显示隐藏
        mTitleBind.tvRight.visibility = View.VISIBLE
        mTitleBind.tvRight.text = text
        //点击
        mTitleBind.tvRight.setOnClickAction {
            callBack.invoke()
        }
        return mTitleBind.tvRight
    }

    fun addRightView(view: View,
                     callBack: () -> Unit) {
        view.setOnClickListener {
            callBack()
        }
        // Each call appends a view, so several calls stack them in llRightRoot.
        mTitleBind.llRightRoot.addView(view)
    }

    fun addRightGradientTextView(
        text: String,
        textSize: Float = 11f,
        width: Float = dpToPx(65f),
        height: Float = dpToPx(18f),
        gradientStartRes: Int = R.color.theme_gradient_bg_start_color,
        gradientEndRes: Int = R.color.theme_gradient_bg_end_color,
        clickCallBack: () -> Unit,
    ) {
        // The defaults give a 65×18 dp pill with 9 dp corners and a left-to-right gradient (angle
        // 0). width and height are already pixels after dpToPx. Each call adds one more view.
        val textView = TextView(this@BasicTitleVBActivity)
        textView.text = text
        textView.textSize = textSize
        textView.setTextColor(getColor(R.color.theme_txt_color_in_gradient_bg))
        textView.gravity = Gravity.CENTER
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(dpToPx(9.0f))
            .setGradientColor(
                getColor(gradientStartRes),
                getColor(gradientEndRes),
            )
            .setGradientAngle(0)
            .setSizeWidth(width)
            .setSizeHeight(height)
            .build()
        textView.background = drawable

        textView.setOnClickAction {
            clickCallBack.invoke()
        }

        mTitleBind.llRightRoot.addView(textView)
    }


    /***
     * 设置顶部背景
     ***/
    fun setTopGradientBg() {
        val topGradientDrawable = DrawableCreator.Builder().setGradientColor(
            getColor(R.color.theme_top_gradient_bg_start_color),
            getColor(R.color.theme_top_gradient_bg_end_color),
        ).build()
        this.setTopBg(topGradientDrawable)
    }

    /***
     * 顶部背景 drawable
     ***/
    fun setTopBg(bg: Drawable) {
        // Clears the title bar's own background and puts the drawable on flTopBgView.
        mTitleBind.titleView.setBackgroundResource(R.color.transparent)
        mTitleBind.flTopBgView.background = bg
    }


    /***
     * 顶部背景 drawable
     ***/
    fun setTopBg(@DrawableRes bg: Int) {
        mTitleBind.titleView.setBackgroundResource(R.color.transparent)
        mTitleBind.flTopBgView.setBackgroundResource(bg)
    }

    fun subStatusHeight() {
        // post delays the change until the bar has a measured height. For example, 200 px minus a
        // 60 px status bar gives 140 px. A second call subtracts again.
        mTitleBind.titleView.post {
            //标题栏高度减去状态栏高度
            val titleLayoutParams = mTitleBind.titleView.layoutParams
            titleLayoutParams.height = mTitleBind.titleView.height - StatusBarUtils.getStatusBarHeight(this)
            mTitleBind.titleView.layoutParams = titleLayoutParams
        }
    }

}
