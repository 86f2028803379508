/*
 * Shows the user's history of redeemed codes. A page state container fetches the records with one
 * POST request and switches to an empty or content state. A linear list then binds each record's
 * type, grade icon, instance code and redemption time.
 */
package com.lormevio.qygf.ui.act

import android.annotation.SuppressLint
import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneCdkRecord
import com.lormevio.qygf.databinding.ActivityPhoneCdkRecordBinding
import com.lormevio.qygf.databinding.ItemPhoneCdkRecordBinding
import com.sjyaz.qygf.R
import app.checklink.setGradeIcon

@SuppressLint("SetTextI18n")
class PhoneCdkRecordActivity: BasicTitleVBActivity<ActivityPhoneCdkRecordBinding>() {

    companion object {}

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("历史兑换")
        mViewBind.page.apply {
            // Refresh and load-more are off, so the list is fetched only when showLoading below
            // triggers onLoading.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            onLoading {
                scopeNetLife {
                    var datas: MutableList<PhoneCdkRecord> = Post<MutableList<PhoneCdkRecord>>("user/get-cdk-log"){}.await()
                    // An empty response shows the empty state rather than an empty list.
                    if (datas.isEmpty()) {
                        showEmpty()
                    } else {
                        showContent()
                        mViewBind.rvList.models = datas
                    }
                }
            }
            // Runs the onLoading block registered above; the list it fills is configured after
            // this call.
            showLoading()
        }
        mViewBind.rvList.linear().setup {
            addType<PhoneCdkRecord>(R.layout.item_phone_cdk_record)
            onBind {
                getBindingOrNull<ItemPhoneCdkRecordBinding>()?.apply {
                    getModel<PhoneCdkRecord>().apply {
                        tvStatus.text = type
                        ivIcon.setGradeIcon(grade)
                        tvId.text = instanceCode
                        // The formatted time from timeFormat() replaces the %s in the label.
                        tvCreateTime.text = "兑换时间：%s".format(timeFormat())
                    }
                }
            }
        }
    }

}
