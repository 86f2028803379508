/*
 * Configures the authorization list: it registers the item layout for AuthListInfo rows on a
 * BindingAdapter and installs a binder that fills each row and handles its selection toggle. The
 * RecyclerView setup calls invoke, after which the adapter runs AuthItemBinder for each bound
 * holder. Each row's click listener writes into the fragment's selectedIds collection and updates
 * the page's select-all checkbox. The fragment's authorizeType decides which phone number and
 * label a row shows.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import common.StringUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.mutable
import com.lormevio.qygf.bean.res.AuthListInfo
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeManagerBinding
import com.lormevio.qygf.databinding.ItemPhoneAuthorizeManagerBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * 云手机授权列表设置
 */
class PhoneAuthorizeListSetup(
    private val fragment: PhoneAuthorizeManagerFragment,
    private val binding: FragmentPhoneAuthorizeManagerBinding
) : ((BindingAdapter, RecyclerView) -> Unit) {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        // The pool is chosen by the class's kind: an interface type goes into interfacePool and
        // any other class into typePool, both with the same row layout.
        if (Modifier.isInterface(AuthListInfo::class.java.modifiers)) {
            adapter.interfacePool[AuthListInfo::class] = InterfaceLayoutProvider(R.layout.item_phone_authorize_manager)
        } else {
            adapter.typePool[AuthListInfo::class] = TypeLayoutProvider(R.layout.item_phone_authorize_manager)
        }
        adapter.onBind(AuthItemBinder(fragment, binding))
    }

    /**
     * Both providers ignore the model and position they receive and return the fixed layout id;
     * the interface variant differs only in accepting a null model.
     */
    private class TypeLayoutProvider(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(p1: Any, p2: Int): Int {
            return layout
        }
    }

    private class InterfaceLayoutProvider(private val layout: Int) : (Any?, Int) -> Int {
        override fun invoke(p1: Any?, p2: Int): Int {
            return layout
        }
    }

    private class AuthItemBinder(
        val fragment: PhoneAuthorizeManagerFragment,
        val binding: FragmentPhoneAuthorizeManagerBinding,
    ) : ((BindingAdapter.BindingViewHolder) -> Unit) {
        override fun invoke(it: BindingAdapter.BindingViewHolder) {
            // The item binding is created by reflection on first bind and cached on the holder
            val itemBinding = if (it.viewBinding == null) {
                // Only an InvocationTargetException from bind is caught; the binding then becomes
                // null and the elvis return leaves the row unfilled.
                try {
                    val bound = ItemPhoneAuthorizeManagerBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, it.itemView) as? ItemPhoneAuthorizeManagerBinding
                    it.viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                it.viewBinding as? ItemPhoneAuthorizeManagerBinding
            } ?: return
            val model = it.getModel<AuthListInfo>()
            itemBinding.tvPhoneMsg.text = String.format("%s(%s)", model.noteName, model.authorizeInstanceCode)
            // With authorizeType "1" the row shows customerPhone labelled as the authorized party;
            // any other value shows authorizeCustomerPhone with the authorizer label.
            var phone = if (fragment.authorizeType == "1") model.customerPhone else model.authorizeCustomerPhone
            itemBinding.tvAuthedName.text = StringUtils.maskPhone(phone)
            itemBinding.tvIdKey.text = if (fragment.authorizeType == "1") "被授权人" else "授权人"
            itemBinding.tvAuthLeftTime.text = model.getLeftTimeStr()
            itemBinding.tvAuthEndTime.text = model.authorizeEndTime
            itemBinding.vBg.isSelected = model.isChecked
            itemBinding.vBg.setOnClickAction(AuthItemCheckListener(model, itemBinding, fragment, binding))
        }

        class AuthItemCheckListener(
            private val model: AuthListInfo,
            private val itemBinding: ItemPhoneAuthorizeManagerBinding,
            private val fragment: PhoneAuthorizeManagerFragment,
            private val binding: FragmentPhoneAuthorizeManagerBinding
        ) : ((View) -> Unit) {
            override fun invoke(it: View) {
                // The model flag is flipped first, so the background, the fragment's selection
                // collection and the select-all box all read the same new state.
                model.isChecked = !model.isChecked
                itemBinding.vBg.isSelected = model.isChecked
                if (model.isChecked) {
                    fragment.selectedIds.add(model)
                } else {
                    fragment.selectedIds.remove(model)
                }

                // The select-all box ends up checked only when every item in the list's mutable
                // data is checked, and the cast assumes the list holds only AuthListInfo models.
                binding.cbAll.isChecked = binding.rvList.mutable.run {
                    all { (it as AuthListInfo).isChecked }
                }
            }

        }
    }
}
