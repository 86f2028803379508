/*
 * Fixes the order of Activity creation for subclasses. The pre-super hook runs first, then a
 * content view is set, and onContentInit runs last. A view from initDataBind takes priority over a
 * layout id. statusBarMode resets the status bar and then picks one of two styles.
 */
package com.lormevio.qygf.basic.act

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui2.StatusBarUtils
import java.lang.ref.WeakReference

/**
 * 最顶层基类
 */
abstract class BasicActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, for work that must precede it.
        beforeOnCreateDo()
        super.onCreate(savedInstanceState)

        val contentView = initDataBind()

        // A non-null view wins. Otherwise a layout id of 0 means no content view is set at all.
        if (contentView != null) {
            setContentView(contentView)
        } else {
            val layoutId = contentLayoutId()
            if (layoutId != 0) {
                setContentView(layoutId)
            }
        }

        // Runs after the content is in place, so views can be looked up here.
        onContentInit(savedInstanceState)
    }

    /***
     * 在super.onCreate之前快速处理
     */
    open fun beforeOnCreateDo() {
    }

    /***
     * 函数化的所有初始化
     */
    abstract fun onContentInit(savedInstanceState: Bundle?)

    /***
     * 初始化dataBind
     */
    open fun initDataBind(): View? {
        return null
    }

    /***
     * 初始化布局
     */
    abstract fun contentLayoutId(): Int

    /***
     * 【 内容与顶部 】 沉浸式
     * 状态栏模式切换
     */
    fun statusBarMode(isLight: Boolean = false) {
        // The bar is reset first, so each call starts from the same state before the isLight
        // branch applies a style.
        StatusBarUtils.resetStatusBar(this)
        if (isLight) {
            StatusBarUtils.setDarkStatusBarIcons((WeakReference<Activity>(this).get() as Activity).window, false)
        } else {
            StatusBarUtils.setLightStatusBar(this)
        }
    }

}
