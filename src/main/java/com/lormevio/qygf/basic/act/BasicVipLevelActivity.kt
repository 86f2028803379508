/*
 * Base activity that puts a subclass's view binding inside a shared loading/error frame, fetches
 * the level list from "order/grade-list", sorts it by level ascending and passes it to showLevels.
 * initSceneBind must run before onContentInit, because the latter uses mRootBinding.
 */
package com.lormevio.qygf.basic.act

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.res.PhoneVipLevel
import com.lormevio.qygf.databinding.ActivityBasicVipLevelBinding

abstract class BasicVipLevelActivity<VB: ViewBinding>: BasicTitleVBActivity<VB>() {

    lateinit var mRootBinding: ActivityBasicVipLevelBinding

    final override fun initSceneBind(): View {
        mRootBinding = ActivityBasicVipLevelBinding.inflate(layoutInflater)
        // The subclass's root view is placed in flContent, so its layout fills the frame's content
        // area.
        mRootBinding.flContent.addView(mViewBind.root)
        return mRootBinding.root
    }

    final override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        mRootBinding.sceneState.onLoading {
            scopeNetLife {
                val levels = Post<MutableList<PhoneVipLevel>>("order/grade-list").await()
                mRootBinding.sceneState.showContent()
                // Zero or one entry needs no sorting; the content is shown before showLevels fills
                // it.
                if(levels.size > 1){
                    levels.sortWith { o1, o2 ->
                        compareValues(o1.level, o2.level)
                    }
                }
                showLevels(levels)
            }.catch {
                mRootBinding.sceneState.showError()
            }
        }.showLoading()
    }

    abstract fun showLevels(levels: List<PhoneVipLevel>)
}
