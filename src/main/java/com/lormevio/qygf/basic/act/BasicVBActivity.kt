/*
 * Sets the root of the subclass's generically inflated ViewBinding as the content view, so the
 * layout id 0 is never used.
 */
package com.lormevio.qygf.basic.act

import android.view.View
import androidx.viewbinding.ViewBinding
import app.phone2.inflateBindingWithGeneric

/****
 * ### 属性: ViewBinding
 *
 */
abstract class BasicVBActivity<VB : ViewBinding>:
    BasicActivity() {
    lateinit var mViewBind: VB

    final override fun initDataBind(): View {

        // mViewBind is assigned here, during onCreate.
        mViewBind = inflateBindingWithGeneric(layoutInflater)

        return mViewBind.root
    }

    override fun contentLayoutId(): Int {
        return 0
    }
}
