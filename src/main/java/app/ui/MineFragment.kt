/*
 * Builds the profile screen: three four-column menu grids, the header buttons and the user header,
 * then refreshes its data every time it resumes. initViews fills each grid through setupMenu,
 * which registers one item layout and a binder that passes the tapped item's menuId to that grid's
 * own click handler. The header is filled from the shared userInfo, and falls back to a JSON copy
 * cached in preferences when that is null. onResume starts several separate scopeNetLife
 * coroutines on each resume.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.MenuMineBean
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.FragmentMineBinding
import com.lormevio.qygf.databinding.ItemMineBottomMenuBinding
import com.sjyaz.qygf.R
import app.checklink.load
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.GsonUtil
import app.helper.AdPopCheckCoroutine
import app.ui2.SharedPrefs
import common.userInfo
import java.lang.reflect.Modifier
import ui.base.fragment.BindingFragment

class MineFragment : BindingFragment<FragmentMineBinding>() {

    companion object {
        /**
         * Serves as the no-drawable resource id for the compound drawables and the menu tag, and
         * as the first menu's id.
         */
        const val ZERO = 0
    }

    /**
     * Position 0 sets only the invite drawable on the left and keeps the current text. Any other
     * position clears all four drawables and sets the text to the position followed by itemText.
     * For example, 3 with "VIP" gives "3VIP", and a null itemText gives "3null".
     */
    fun bindBadgeCount(
        itemPosition: Int,
        badgeView: TextView,
        itemText: String?
    ) {
        when (itemPosition) {
            0 -> {
                badgeView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.shape_invite_rect_black,
                    ZERO,
                    ZERO,
                    ZERO
                )
            }

            else -> {
                badgeView.setCompoundDrawablesWithIntrinsicBounds(
                    ZERO,
                    ZERO,
                    ZERO,
                    ZERO
                )
                badgeView.text =
                    "$itemPosition" + itemText
            }
        }
    }

    var firstLoad = true

    override fun initViews() {
        binding.llGame.setVisible(!androidx.media.a_2.d)
        setupMenu(
            binding.rvCommon,
            commonMenus,
            MineMenuAction(binding)
        )
        // Drops the entry with id 10 from this instance's list before the grid receives it. A
        // second initViews on the same fragment finds nothing to remove.
        serviceMenus.removeIf {
            it.menuId == 10
        }

        setupMenu(
            binding.rvService,
            serviceMenus,
            MineMenuClickHandler(
                binding,
                this
            )
        )
        setupMenu(
            binding.rvGame,
            gameMenus,
            MineMenuClickHandler2(binding)
        )
        binding.tvGet.setOnClickAction(InviteDetailClick(this))
        binding.tvInvite.setOnClickAction(
            AvatarDialogClick(this)
        )
        binding.tvInvitePage.setOnClickAction(InviteDetailClick2(this))
        binding.ivSetting.setOnClickAction(SettingOpenClick(this))
        binding.ivService.run {
            setVisible(true)
            setOnClickAction(OnlineServiceClickListener(this@MineFragment))
        }
        binding.ivMsgCenter.setOnClickAction(
            MineMsgCenterClickListener(this)
        )
        binding.ivAvatar.setOnClickAction(
            ModifyMsgClickHandler(this)
        )
        scopeNetLife { MineToolsStatusLoader(this@MineFragment).load(this) }
        // When the global user is missing, the JSON cached under params_user is parsed back into
        // it. With no cache, userInfo stays null and bindUserInfo leaves the header as laid out.
        if (userInfo == null) {
            val cacheUserInfoJson =
                SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (cacheUserInfoJson != null) {
                userInfo = GsonUtil.fromJson(cacheUserInfoJson, UserInfo::class.java)
            }
        }
        bindUserInfo(userInfo)

    }

    /**
     * Uses a four-column grid. A null list leaves the adapter's models unset rather than clearing
     * them.
     */
    fun setupMenu(
        rv: RecyclerView,
        list: List<MenuMineBean?>?,
        onMenuClickCallBack: (Int) -> Unit,
    ) {
        rv.grid(4)
            .setup(MenuSetup(onMenuClickCallBack))
        if (list != null) {
            rv.models = list
        }
    }

    /**
     * signInMenu and wechatMenu must stay declared above serviceMenus, because property
     * initializers run in declaration order.
     */
    val signInMenu =
        MenuMineBean(7, R.drawable.ic_mine_sign_in, "每日签到", R.drawable.ic_mine_sign_in_tag)
    val wechatMenu =
        MenuMineBean(11, R.drawable.ic_mine_wechat, "微信提醒", ZERO)
    /**
     * Each entry holds an id, an icon, a label and an optional tag icon. A tap reports the id, not
     * the position, to the grid's handler.
     */
    val commonMenus = arrayListOf<MenuMineBean>(
        MenuMineBean(ZERO, R.drawable.ic_mine_phone_buy, "购买设备"),
        MenuMineBean(1, R.drawable.ic_mine_phone_renew, "设备续费"),
        MenuMineBean(2, R.drawable.ic_mine_phone_order, "我的订单"),
        MenuMineBean(5, R.drawable.ic_mine_phone_cdk, "兑换云手机")
    )
    val gameMenus = arrayListOf<MenuMineBean>(
        MenuMineBean(8, R.drawable.ic_mine_game, "我的游戏"),
        MenuMineBean(9, R.drawable.ic_mine_game_welfare, "我的礼包")
    )
    val serviceMenus = arrayListOf<MenuMineBean>(
        MenuMineBean(13, R.drawable.ic_mine_phone_cache_clear, "云机优化", R.drawable.ic_mine_tag_new_en),
        MenuMineBean(12, R.drawable.ic_mine_file_upload, "文件上传", R.drawable.ic_mine_tag_new_en),
        MenuMineBean(4, R.drawable.ic_mine_phone_setting, "云手机设置"),
        MenuMineBean(3, R.drawable.ic_mine_phone_manager, "设备管理"),
        MenuMineBean(10, R.drawable.ic_mine_phone_authorize, "设备授权"),
        signInMenu,
        MenuMineBean(6, R.drawable.ic_mine_tools_mall, "助手商城"),
        wechatMenu,
        MenuMineBean(14, R.drawable.ic_mine_net_check, "网络检测", R.drawable.ic_mine_tag_new_en)
    )

    /**
     * Registers the single item layout for MenuMineBean. It goes in the interface pool when that
     * class is an interface and in the type pool otherwise. Each row is then bound with
     * MenuBinder.
     */
    private class MenuSetup(
        private val onMenuClickCallBack: (Int) -> Unit
    ) : Function2<BindingAdapter, RecyclerView, Unit> {

        override fun invoke(method: BindingAdapter, viewRV: RecyclerView) {
            if (Modifier.isInterface(MenuMineBean::class.java.modifiers)) {
                method.interfacePool[MenuMineBean::class] = InterfaceLayoutProvider(R.layout.item_mine_bottom_menu)
            } else {
                method.typePool[MenuMineBean::class] = TypeLayoutProvider(R.layout.item_mine_bottom_menu)
            }
            method.onBind(
                MenuBinder(onMenuClickCallBack)
            )
        }

        // Both providers ignore the model and the position and always return the one layout they
        // were given.
        private class InterfaceLayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
            override fun invoke(model: Any, method: Int): Int {
                return layout
            }
        }

        private class TypeLayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
            override fun invoke(model: Any, method: Int): Int {
                return layout
            }
        }

        private class MenuBinder(
            private val onMenuClickCallBack: (Int) -> Unit
        ) : Function1<BindingAdapter.BindingViewHolder, Unit> {
            /**
             * Fills the icon and label, hides the tag when tagIcon is ZERO, and wires the row so a
             * tap calls the grid's callback with this item's menuId.
             */
            override fun invoke(holder: BindingAdapter.BindingViewHolder) {
                val binding = holder.getBinding<ItemMineBottomMenuBinding>()
                val menuMineBean =
                    holder.getModel<MenuMineBean>()
                binding.ivIcon.setImageResource(menuMineBean.icon)
                binding.tvText.text = menuMineBean.text
                binding.ivTag.setImageResource(menuMineBean.tagIcon)
                binding.ivTag.setVisible(menuMineBean.tagIcon != ZERO)
                binding.root.setOnClickAction(
                    MenuClickListener(
                        onMenuClickCallBack,
                        menuMineBean
                    )
                )
            }

            private class MenuClickListener(
                private val onMenuClickCallBack: (Int) -> Unit,
                private val menuMineBean: MenuMineBean
            ) : Function1<View, Unit> {

                override fun invoke(it: View) {
                    onMenuClickCallBack(menuMineBean.menuId)
                }
            }
        }
    }

    /**
     * A null user changes nothing. Otherwise the avatar, nickname, formatted id and message dot
     * are refreshed from it.
     */
    fun bindUserInfo(user: UserInfo?) {
        user?.run {
            binding.ivAvatar.load(headImg)
            binding.tvName.text = nickName
            binding.tvId.text = getString(R.string.mine_id, id)
            binding.vMsgNotify.setVisible(isNeedMsgNotify())
        }
    }

    /**
     * Each resume starts five separate scopeNetLife blocks, so all of them run again whenever the
     * screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        scopeNetLife { LoadMineDataCoroutine(this@MineFragment) }
        scopeNetLife { with(AdPopCheckCoroutine("mine", childFragmentManager)) { run() } }
        scopeNetLife { CheckMenuSignStatus(this@MineFragment).invoke(this) }
        scopeNetLife { CheckInviteStatusCoroutine(this@MineFragment).invoke(this) }
        scopeNetLife { requestGroup() }

    }

}
