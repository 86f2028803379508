package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import app.widget.listener.CommonTabClickListener

/**
 * The same tab strip as CustomTabLayout; its tabs report through CommonTabClickListener.
 */
class CommonTabLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomTabLayout(context, attrs, defStyleAttr) {
    override fun tabClickListener(): OnClickListener = CommonTabClickListener(this)
}
