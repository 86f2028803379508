/*
 * Sets up a BindingAdapter for the phone command screen's menu. It maps MenuStatusBean models to
 * one fixed item layout, and MenuItemBinder sets each item's icon, text and enabled state and
 * attaches a click handler. MenuItemClickListener picks an action by the item's menuId: opening
 * the instance, renewing, renaming, restarting, factory-resetting, cloud space, changing or
 * authorizing. Every handler reads activity.initialInstance when it runs, so it sees whatever
 * instance the activity holds at that moment. Network actions run in the activity's scopes, and
 * rename failures go through ScopeErrorHandler to catchResError.
 */
package app.phone

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.MenuStatusBean
import com.lormevio.qygf.databinding.ItemPhoneManagerMenuBinding
import com.lormevio.qygf.ui.act.CloudSpaceActivity
import com.lormevio.qygf.ui.act.PhoneAuthorizeActivity
import com.lormevio.qygf.ui.act.PhoneChangeActivity
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import com.lormevio.qygf.ui.act.pay.PhoneRenewActivity
import com.sjyaz.qygf.R
import app.checklink.ConfigStore
import app.phone2.setOnClickAction
import app.phone2.showFactoryResetDialog
import app.phone2.showRestartDialog
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.NetworkUtils
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import util.toast
import com.lormevio.qygf.net.error.catchResError

class PhoneMenuSetup(val activity: PhoneCommandActivity) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(
        bindingAdapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        // Interfaces are registered in interfacePool and concrete classes in typePool; both
        // branches map the model to the same layout, so only the pool differs.
        if (Modifier.isInterface(MenuStatusBean::class.java.modifiers)) {
            bindingAdapter.interfacePool[typeOf<MenuStatusBean>()] =
                MenuLayoutProvider(R.layout.item_phone_manager_menu)
        } else {
            bindingAdapter.typePool[typeOf<MenuStatusBean>()] =
                MenuTypeLayoutProvider(R.layout.item_phone_manager_menu)
        }
        // The binder is registered after the layout mapping, so every holder this adapter binds
        // goes through MenuItemBinder.
        bindingAdapter.onBind(
            MenuItemBinder(
                activity,
                bindingAdapter
            )
        )
    }

    class MenuItemBinder(
        val activity: PhoneCommandActivity,
        val bindingAdapter: BindingAdapter
    ) :
        Function1<BindingViewHolder, Unit> {
        override fun invoke(
            bindingViewHolder: BindingViewHolder
        ) {
            val menuItem = bindingViewHolder.getModel<MenuStatusBean>()
            val itemPhoneManagerMenuBinding =
                bindingViewHolder.getBindingOrNull<ItemPhoneManagerMenuBinding>()
            // Holders whose binding is not of this type are left untouched.
            if (itemPhoneManagerMenuBinding != null) {
                val tag = menuItem.menuId
                val instance = activity.initialInstance
                // An item is enabled when there is no instance at all, or when all three hold: the
                // instance is not disabled, an authorized instance does not list this menuId in
                // tabTypes, and the item is not menuId 6 during authorization. Example: an
                // authorizing instance with menuId 6 gives false, so the disabled icon shows and
                // the root is disabled.
                val status =
                    instance == null || (!instance.isDisable() && (!instance.isStatusAuthed() || !activity.tabTypes.contains(
                        tag
                    )) && (!instance.isStatusAuthing() || tag != 6))
                itemPhoneManagerMenuBinding.apply {
                    ivIcon.setImageResource(if (status) menuItem.icon else menuItem.disableIcon)
                    root.isEnabled = status
                    tvText.text = menuItem.text
                    // The listener keeps the holder rather than the model, so the menuId is looked
                    // up again at click time.
                    root.setOnClickAction(
                        MenuItemClickListener(
                            bindingAdapter,
                            bindingViewHolder,
                            activity
                        )
                    )
                }
            }
        }
    }


    /**
     * Passes any failure of a scope to catchResError; the rename request uses it.
     */
    object ScopeErrorHandler : Function2<AndroidScope, Throwable, Unit> {
        override fun invoke(
            sc: AndroidScope,
            e: Throwable
        ) {
            sc.catchResError(e)
        }
    }

    /**
     * Returns the same layout for every model and position, ignoring both arguments.
     */
    class MenuTypeLayoutProvider(private val layout: Int) :
        (Any, Int) -> Int {
        override fun invoke(_nullableParam: Any, _int: Int): Int {
            return layout
        }
    }

    class MenuItemClickListener(
        private val bindingAdapter: BindingAdapter,
        private val bindingViewHolder: BindingViewHolder,
        private val activity: PhoneCommandActivity
    ) : Function1<View, Unit> {
        override fun invoke(
            view: View
        ) {
            // The model is fetched by the holder's current layoutPosition, so the click acts on
            // the item shown there now; a menuId outside 0 to 7 does nothing.
            when (bindingAdapter.getModel<MenuStatusBean>(bindingViewHolder.layoutPosition).menuId) {
                0 -> {
                    // Without an instance the click is silently ignored.
                    val phoneInstance = activity.initialInstance ?: return
                    // While the instance is re-initialising, a toast says whether it is restarting
                    // or resetting, and nothing opens.
                    if (phoneInstance.isReInit()) {
                        val reInitLabel =
                            if (phoneInstance.isStatusRestart()) "重启"
                            else {
                                "重置"
                            }
                        toast("设备正在${reInitLabel},请稍后再试")
                        return
                    }
                    // On a mobile connection with the tip enabled, opening waits for the user to
                    // confirm; otherwise it opens at once.
                    if (NetworkUtils.isMobileConnected(activity) && ConfigStore.isMobileNetworkTipEnabled()) {
                        CommonDialogs.showConfirmDialog(
                            activity,
                            R.drawable.ic_action_tip, "温馨提示",
                            "正在使用移动网络，进入云手机将消耗流量",
                            positiveTxt = "继续使用",
                            positiveCallBack = {
                                activity.openInstance(phoneInstance)
                            }
                        )
                    } else {
                        activity.openInstance(phoneInstance)
                    }
                }

                1 -> {
                    // initialInstance is passed as is, even when it is null.
                    PhoneRenewActivity.start(activity, activity.initialInstance)
                }

                2 -> {
                    // The dialog is prefilled with the current name, or left empty if there is
                    // none, and its save callback sends the request built in saveNotesAction.
                    CommonDialogs.showSaveDialog(
                        activity,
                        "修改备注",
                        activity.initialInstance?.userInstanceName.orEmpty(),
                        "请输入备注", saveNotesAction(activity)
                    )
                }

                3 -> {
                    // A missing instance gives an empty code, which is still passed to both the
                    // dialog and the action.
                    val instanceId = activity.initialInstance?.instanceCode.orEmpty()
                    activity.showRestartDialog(
                        instanceId,
                        ResetPhoneAction(activity, instanceId)
                    )
                }

                4 -> {
                    val instanceId = activity.initialInstance?.instanceCode.orEmpty()
                    // The action passed here and the one for item 3 both launch the same request
                    // job with the instance code.
                    activity.showFactoryResetDialog(
                        instanceId,
                        restartPhoneAction(activity, instanceId)
                    )
                }

                5 -> CloudSpaceActivity.launch(
                    activity,
                    activity.initialInstance?.instanceCode.orEmpty()
                )


                6 -> {
                    val phoneInstance = activity.initialInstance ?: return
                    val phoneChange =
                        Intent(activity, PhoneChangeActivity::class.java)
                    // The instance is passed to the next screen as a JSON string under the key
                    // phoneInstance.
                    phoneChange.putExtra("phoneInstance", GsonUtil.toJson(phoneInstance))
                    activity.startActivity(phoneChange)
                }

                7 -> {
                    val phoneInstance = activity.initialInstance ?: return
                    val changePhone =
                        Intent(
                            activity,
                            PhoneAuthorizeActivity::class.java
                        )
                    // authType is 0 while authorizing, 1 when authorized and not authorizing, and
                    // -1 when not authorized.
                    changePhone.putExtra(
                        "authType",
                        if (phoneInstance.isStatusAuth()) (if (phoneInstance.isStatusAuthing()) 0 else 1) else -1
                    )
                    activity.startActivity(changePhone)
                }
            }
        }
    }

    /**
     * Gives the same fixed-layout mapping as MenuTypeLayoutProvider and is used when
     * MenuStatusBean is an interface.
     */
    class MenuLayoutProvider(private val layout: Int) :
        (Any, Int) -> Int {
        override fun invoke(_nullableParam: Any, _int: Int): Int {
            return layout
        }
    }

    class saveNotesAction(private val activity: PhoneCommandActivity) :
        (String) -> Unit {

        override fun invoke(notes: String) {
            // Runs in scopeDialog, which shows a loading dialog during the request; the toast and
            // the page refresh run only after await returns without throwing.
            activity.scopeDialog {
                val postListCoroutine = Post<MutableList<EmptyBean>>("order/save-instance-notes") {
                    // The instance code is read when the request is built, not when the dialog was
                    // opened.
                    addQuery("instanceCode", activity.initialInstance?.instanceCode)
                    addQuery("name", notes)
                }
                postListCoroutine.await()
                toast("修改成功")
                activity.mViewBind.page.refresh()
            }.catch(ScopeErrorHandler)
        }
    }

    class ResetPhoneAction(
        private val activity: PhoneCommandActivity,
        private val phoneCode: String,
    ) : Function0<Unit> {
        override fun invoke() {
            // The request job is built inside the activity's network-lifecycle scope, so it is
            // tied to that activity.
            activity.scopeNetLife { PhoneInstanceRequestJob(phoneCode, activity) }
        }
    }

    class restartPhoneAction(
        private val activity: PhoneCommandActivity,
        private val phoneCode: String,
    ) : Function0<Unit> {
        override fun invoke() {
            // Does the same as ResetPhoneAction: builds the same job with the same code.
            activity.scopeNetLife { PhoneInstanceRequestJob(phoneCode, activity) }
        }
    }
}
