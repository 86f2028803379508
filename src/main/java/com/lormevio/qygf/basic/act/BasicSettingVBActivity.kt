/*
 * Wraps a subclass's generic ViewBinding inside a shared settings frame that has a title and a
 * back button. The status bar is set to mode false during content creation. initDataBind and
 * contentLayoutId are final, so subclasses only supply the binding type and onContentInit.
 */
package com.lormevio.qygf.basic.act

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lormevio.qygf.databinding.ActivityBasicSettingBinding
import app.phone2.inflateBindingWithGeneric
import app.phone2.setOnClickAction

/****
 * ### 属性: ViewBinding
 *
 *  边缘沉浸
 *
 */
abstract class BasicSettingVBActivity<VB : ViewBinding>:
    BasicActivity() {

    //内容区
    lateinit var mViewBind: VB

    //通用
    lateinit var mSettingBinding: ActivityBasicSettingBinding


    /**
     * Assigns both lateinit bindings during onCreate, so they can be used from onContentInit on
     * and not earlier.
     */
    final override fun initDataBind(): View {

        //沉浸式状态栏
        statusBarMode(false)


        mViewBind = inflateBindingWithGeneric(layoutInflater)
        mSettingBinding = ActivityBasicSettingBinding.inflate(layoutInflater)

        //添加内容区
        mSettingBinding.flSettingContent.addView(mViewBind.root)


        //返回按钮设置
        mSettingBinding.ivBack.setOnClickAction {
            finish()
        }

        return mSettingBinding.root
    }

    /**
     * Never used, because initDataBind never returns null.
     */
    final override fun contentLayoutId(): Int {
        return 0
    }

    /***
     * 标题
     ***/
    fun title(title: String?) {
        mSettingBinding.tvTitle.text = title
    }
}
