/*
 * Shows the cloud-space upload queue in a swipeable list set up by FileUploadSetupLambda, inside a
 * state layout whose refreshes go to CloudSpaceRefreshHandler. It then sets its own
 * CloudUploadCallback as the helper's single shared syncCallback and asks FileUploadOssHelper to
 * process the next upload. Because the helper holds only one callback at a time, the one set last
 * wins, and onDestroy removes only its own.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.databinding.ActivityFileUploadForCloudSpaceBinding
import com.lormevio.qygf.widgets.SwipeItemLayout
import app.phone.CloudSpaceRefreshHandler
import app.phone.CloudUploadCallback
import app.phone.FileUploadSetupLambda
import app.helper.FileUploadOssHelper
import com.sjyaz.qygf.R

class CLoudSpacePhoneFileUploadActivity: BasicTitleVBActivity<ActivityFileUploadForCloudSpaceBinding>() {

    var uploadList: MutableList<UploadInfo> = mutableListOf()

    /**
     * Kept as one instance so onDestroy can tell, by identity, whether the helper still holds this
     * screen's callback.
     */
    private val uploadCallback = CloudUploadCallback(this)

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("传送")
        mViewBind.rvList.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))

        mViewBind.rvList.linear().setup {
            FileUploadSetupLambda(mViewBind).invoke(this, it)
        }

        // Once the queue is done the page says so (StateConfig's empty layout is blank).
        mViewBind.state.setEmptyLayout(R.layout.layout_upload_file_empty)
        // showLoading(true) also runs the refresh handler, so onRefresh has to be registered
        // before it.
        mViewBind.state.onRefresh(CloudSpaceRefreshHandler(this, mViewBind)).showLoading(true)


        // The callback is set before processNextUpload so the first upload started here already
        // has it.
        FileUploadOssHelper.syncCallback = uploadCallback
        FileUploadOssHelper.processNextUpload(owner = this)


    }

    override fun onDestroy() {
        // A newer screen may have set its own callback; only this screen's is cleared.
        if (FileUploadOssHelper.syncCallback === uploadCallback) {
            FileUploadOssHelper.syncCallback = null
        }
        super.onDestroy()
    }

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, CLoudSpacePhoneFileUploadActivity::class.java))
    }
}
