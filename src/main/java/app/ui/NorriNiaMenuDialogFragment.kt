package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.checklink.ConfigStore
import app.phone.DialogClickListener
import app.phone.ItemClickListener
import app.phone2.loadGroupPhoneList
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.bean.MenuNorriNiaBean
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.DialogNorriNiaMenuBinding
import com.lormevio.qygf.databinding.ItemNorriNiaMenuBinding
import com.lormevio.qygf.databinding.ItemNorriNiaMenuPopupOptionBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BaseViewBindingFragment

/**
 * 串流页菜单弹窗：当前云手机、分组与云手机列表、清晰度、线路、群控同步和快捷操作。
 * Every choice goes to the hosting play screen through [Host.dispatch].
 */
class NorriNiaMenuDialogFragment : BaseViewBindingFragment<DialogNorriNiaMenuBinding>() {

    interface Host {
        fun dispatch(action: MenuAction)

        /** The groups and phones the menu loaded, for the screen's own phone list. */
        fun notifyMenuData(groupId: String, groups: List<MenuGroupCheckBean>, phones: List<PhoneInstance>)

        fun menuState(): MenuState
    }

    sealed class MenuAction {
        data class SwitchPhoneAction(val phone: PhoneInstance) : MenuAction()
        data class SwitchResolutionAction(val resolution: MenuTxtCheckBean) : MenuAction()
        data class SetGroupControlSyncAction(val isSyncing: Boolean) : MenuAction()
        data class MenuItemAction(val menuId: Int) : MenuAction()
        object ShowNetLinesAction : MenuAction()
        object QuitAction : MenuAction()
    }

    data class MenuState(
        val currentPhoneCode: String = "",
        val phone: PhoneInstance? = null,
        val isGroupControl: Boolean = false,
        val isGroupControlSyncing: Boolean = false,
        val resolutionList: List<MenuTxtCheckBean> = emptyList(),
        val netDelayText: String = "",
        val groups: List<MenuGroupCheckBean> = emptyList(),
    )

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /** Set in onAttach; the hosting activity must implement Host. */
    lateinit var host: Host

    var menuState = MenuState()

    @JvmField
    var groupMenuList: List<MenuGroupCheckBean> = emptyList()

    @JvmField
    var currentGroupId: String = ""

    var phoneList: List<PhoneInstance> = emptyList()

    var popupWindow: PopupWindow? = null

    var anchorView: View? = null

    private val menuItems = listOf(
        MenuNorriNiaBean(MenuNorriNiaBean.PHONE_MENU_SWITCH, "切换云手机", 0),
        MenuNorriNiaBean(MenuNorriNiaBean.PHONE_MENU_HOME, "主页", 0),
        MenuNorriNiaBean(MenuNorriNiaBean.PHONE_MENU_NAV, "返回", 0),
        MenuNorriNiaBean(MenuNorriNiaBean.PHONE_MENU_CLIP, "剪贴板", 0),
        MenuNorriNiaBean(MenuNorriNiaBean.PHONE_MENU_RESTART, "重启", 0),
        MenuNorriNiaBean(MenuNorriNiaBean.PHONE_MENU_QUIT, "退出", 0),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? Host ?: error("${context::class.java.simpleName} must implement NorriNiaMenuDialogFragment.Host")
    }

    override fun initViews() {
        menuState = host.menuState()
        currentGroupId = ConfigStore.selectedGroupId()
        val binding = binding
        binding.clClose.setOnClickAction { dismissDialog() }
        binding.clPhoneAll.setOnClickListener(DialogClickListener(this, binding, 1))
        binding.clPhoneResolution.setOnClickListener(ItemClickListener(this, binding, 2))
        binding.llGroupControlSync.setOnClickAction(NorriNiaMenuCheckClick(this, binding))
        binding.llNet.setOnClickAction {
            host.dispatch(MenuAction.ShowNetLinesAction)
            dismissDialog()
        }
        binding.rvMenu.linear(LinearLayout.HORIZONTAL).setup {
            addType<MenuNorriNiaBean>(R.layout.item_phone_play_menu)
            onBind {
                val item = getModel<MenuNorriNiaBean>()
                getBindingOrNull<ItemNorriNiaMenuBinding>()?.run {
                    tvText.text = item.text
                    if (item.iconUnChecked != 0) ivIcon.setImageResource(item.iconUnChecked)
                    root.setOnClickAction {
                        host.dispatch(MenuAction.MenuItemAction(item.menuId))
                        dismissDialog()
                    }
                }
            }
        }.models = menuItems
        binding.state.onRefresh(CloudRefreshHandler(this))
        refreshMenu(false, false)
        binding.state.showLoading()
    }

    override fun initListeners() {
    }

    /** Loads the selected group's phones (the control members under group control). */
    fun loadMenuData(refresh: Boolean) {
        scopeNetLife {
            if (menuState.isGroupControl) {
                refreshGroupControlMembers()
            } else {
                phoneList = loadGroupPhoneList(currentGroupId)
                setupPhoneList(binding)
                host.notifyMenuData(currentGroupId, groupMenuList, phoneList)
            }
            binding.state.showContent()
        }.catch {
            binding.state.showError()
        }
    }

    /** Redraws the menu from the screen's current state. */
    fun refreshMenu(reload: Boolean, force: Boolean) {
        menuState = host.menuState()
        groupMenuList = menuState.groups
        val binding = binding
        binding.tvPhoneName.text = menuState.phone?.userInstanceName.orEmpty()
        binding.tvPhoneId.text = menuState.phone?.id.orEmpty()
        binding.tvResolution.text =
            menuState.resolutionList.firstOrNull { it.id == ConfigStore.getResolutionId() }?.text.orEmpty()
        updateGroupTitle(binding)
        refreshGroupSyncView(binding)
        if (reload) binding.state.refreshing()
    }

    fun reloadMenu(reload: Boolean, force: Boolean) {
        refreshMenu(true, force)
    }

    fun setupPhoneList(binding: DialogNorriNiaMenuBinding) {
        if (binding.rvPhoneList.adapter == null) {
            binding.rvPhoneList.linear().setup(PhoneListSetup2(this))
        }
        binding.rvPhoneList.models = phoneList
    }

    fun refreshGroupSyncView(binding: DialogNorriNiaMenuBinding) {
        binding.llGroupControlSync.setVisible(menuState.isGroupControl)
        binding.ivGroupControlSync.isSelected = menuState.isGroupControlSyncing
        binding.tvGroupControlSync.text = if (menuState.isGroupControlSyncing) "同步中" else "已暂停同步"
    }

    fun updateGroupTitle(binding: DialogNorriNiaMenuBinding) {
        val group = groupMenuList.firstOrNull { it.id == currentGroupId }
        binding.tvPhoneAll.text = group?.groupNameWithNum ?: MenuGroupCheckBean.MENU_GROUP_NAME_ALL
    }

    fun getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

    /** A list of choices under [anchor]; picking one closes it and hands the choice on. */
    fun showResolutionPopup(anchor: View, list: List<MenuTxtCheckBean>, onSelected: (MenuTxtCheckBean) -> Unit) {
        popupWindow?.dismiss()
        val content = LinearLayout(anchor.context)
        content.orientation = LinearLayout.VERTICAL
        val popup = PopupWindow(content, anchor.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        list.forEach { item ->
            val option = ItemNorriNiaMenuPopupOptionBinding.inflate(LayoutInflater.from(anchor.context), content, true)
            option.tvText.text = item.text
            option.tvText.isSelected = item.isChecked
            option.root.setOnClickAction {
                popup.dismiss()
                onSelected(item)
            }
        }
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.setOnDismissListener(AnchorPopupDismissListener(anchor, this, popup))
        anchor.isSelected = true
        popupWindow = popup
        anchorView = anchor
        popup.showAsDropDown(anchor, 0, 0, Gravity.START)
    }

    fun showResolutionMenu(anchor: View, list: List<MenuTxtCheckBean>, onSelected: (MenuTxtCheckBean) -> Unit) {
        showResolutionPopup(anchor, list, onSelected)
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        super.onDestroyView()
    }
}
