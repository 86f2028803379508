/*
 * Configures a BindingAdapter so AuthListInfo rows inflate the authorization record item layout,
 * then fills each row from its model. The layout is registered in interfacePool or typePool,
 * depending on whether AuthListInfo is an interface. Row text and color come from the model's
 * status and from the fragment's tabType, which is read each time a row is bound.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import common.StringUtils
import util.ToastUtils
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.AuthListInfo
import com.lormevio.qygf.databinding.ItemPhoneAuthorizeRecordBinding
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class AuthRecordSetup(private val fragment: PhoneAuthorizeRecordFragment) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // The interface check runs on the class at run time, and both pools map the same type to
        // the same layout.
        if (Modifier.isInterface(AuthListInfo::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<AuthListInfo>(), {
                R.layout.item_phone_authorize_record
            })
        } else {
            adapter.typePool.put(typeOf<AuthListInfo>(), {
                R.layout.item_phone_authorize_record
            })
        }
        adapter.onBind {
            // A row whose binding is not this item type is skipped and left unchanged.
            val binding: ItemPhoneAuthorizeRecordBinding = getBindingOrNull<ItemPhoneAuthorizeRecordBinding>() ?: return@onBind
            val model = getModel<AuthListInfo>()
            binding.tvTitle.text = String.format("单号：%s", model.id)
            // Only status "1" gets the first label and color; any other value, including null,
            // gets the second.
            binding.tvStatus.text = if (model.status == "1") "授权中" else "已归还"
            binding.tvStatus.setTextColor(ToastUtils.getColor(fragment, if (model.status == "1") R.color.color_286ff8 else R.color.color_707070))
            binding.tvIdKey.text = if (fragment.tabType == "1") "被授权人" else "授权人"
            // With tabType "1" the row shows customerPhone; any other tab shows
            // authorizeCustomerPhone. Both are masked before display.
            val phone = if (fragment.tabType == "1") model.customerPhone else model.authorizeCustomerPhone
            binding.tvAuthUserName.text = StringUtils.maskPhone(phone)
            binding.tvAuthPhoneMsg.text = String.format(
                "%s(%s)",
                model.noteName,
                model.authorizeInstanceCode
            )
            binding.tvAuthStartTime.text = model.authorizeStartTime
            binding.tvAuthEndTime.text = model.authorizeEndTime
        }
    }
}
