/*
 * Shows device groups in a list, each with a nested list of its phones. Tapping the group name
 * shows or hides the nested list and turns its arrow. Tapping a phone returns it to the caller as
 * JSON and closes the screen. Loading starts when showLoading is called, which runs the group
 * request in the activity's network scope; failures go to SelectLoadErrorHandler.
 */
package com.lormevio.qygf.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.checklink.ImageLoader
import app.phone.requestGroupList
import app.phone.SelectLoadErrorHandler
import app.phone2.hide
import app.phone2.setOnClickAction
import app.phone2.show
import app.ui2.GsonUtil
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ActivityPhoneSelectBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectChildBinding
import com.lormevio.qygf.databinding.ItemPhoneSelectGroupBinding
import com.sjyaz.qygf.R
import util.ToastUtils

class PhoneSelectActivity : BasicTitleVBActivity<ActivityPhoneSelectBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("选择设备")

        mViewBind.apply {
            rvGroups.linear().setup {
              addType<PhoneGroupExpandInfo>(R.layout.item_phone_select_group)
              onBind {
                // If this row has no group binding, the bind is skipped.
                val itemGroupBinding = getBindingOrNull<ItemPhoneSelectGroupBinding>() ?: return@onBind
                val group = getModel<PhoneGroupExpandInfo>()
                // The count is group.num as given, not the size of instanceList; name "A" with num
                // 3 shows "A(3)".
                itemGroupBinding.tvName.text = "${group.name}(${group.num})"
                itemGroupBinding.rvChild
                  .linear().setup {
                    addType<PhoneInstance>(R.layout.item_phone_select_child)
                    onBind {
                      val itemChildBinding = getBindingOrNull<ItemPhoneSelectChildBinding>() ?: return@onBind
                      val phone = getModel<PhoneInstance>()
                      itemChildBinding.tvName.text = phone.userInstanceName
                      ImageLoader.loadPhoneIcon(itemChildBinding.ivIcon, phone)
                      itemChildBinding.root.setOnClickAction {
                        val isSelected = itemChildBinding.root.isSelected
                        itemChildBinding.root.isSelected = !isSelected
                        // Callers must check result code 110 and parse the "phone" extra from JSON
                        // back into a PhoneInstance.
                        setResult(110, Intent().apply {
                          putExtra("phone", GsonUtil.toJson(phone))
                        })
                        finish()
                      }
                      itemChildBinding.tvMsg.text =  String.format("ID:%s  剩余时间：%s", phone.id, ToastUtils.formatTime(phone.surplusTime))
                    }
                  }.models = group.instanceList
                  // The toggle reads the current visibility of rvChild, so each click flips the
                  // list and turns the arrow the opposite way from the last click.
                  itemGroupBinding.tvName.setOnClickAction {
                    if (itemGroupBinding.rvChild.visibility == View.VISIBLE){
                      itemGroupBinding.rvChild.hide()
                      rotateArrow(itemGroupBinding.ivArrow, false)
                    }else{
                      itemGroupBinding.rvChild.show()
                      rotateArrow(itemGroupBinding.ivArrow, true)
                    }
                  }
              }
            }
          // This block runs when showLoading(refresh = true) below starts the state layout's
          // loading.
          state.onLoading {
              this@PhoneSelectActivity
                  .scopeNetLife { this@PhoneSelectActivity.requestGroupList() }
                  .catch(SelectLoadErrorHandler(this@PhoneSelectActivity))
          }.showLoading(refresh = true)
        }
    }

    /*箭头旋转动画*/
    fun rotateArrow(arrow: ImageView, expand: Boolean) {
        // rotationBy is relative, so expanding from 0° goes to 90° and collapsing brings it back
        // to 0°.
        val angle = if (expand) 90f else -90f
        arrow.animate().rotationBy(angle).setDuration(200).start()
    }
}
