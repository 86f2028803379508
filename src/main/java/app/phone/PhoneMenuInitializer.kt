/*
 * Builds the command menu of PhoneCommandActivity as MenuStatusBean entries and sets them as the
 * models of the rvMenu list. Each entry pairs a normal and a disabled icon with a label and a
 * leading number from 0 to 7. The callback takes the scope and an optional error but reads
 * neither, so the result depends only on the activity's loading flag. Only the renew entry takes
 * its label from a string resource; the others use literal text.
 */
package app.phone

import com.drake.brv.utils.setModels
import com.drake.net.scope.AndroidScope
import com.lormevio.qygf.bean.MenuStatusBean
import com.lormevio.qygf.ui.act.PhoneCommandActivity
import com.sjyaz.qygf.R

/**
 * Final callback of the menu status request: fills the menu with a fixed item list, so the menu is
 * populated even when the request fails.
 */
class PhoneMenuInitializer(private val activity : PhoneCommandActivity) : (AndroidScope, Throwable?) -> Unit {
    /**
     * Entries 0 to 5 are always added, 6 only while loading is true, and 7 always comes last, so
     * the list holds seven or eight entries.
     */
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        activity.mViewBind.rvMenu.setModels(
            mutableListOf(
                MenuStatusBean(
                    0,
                    icon = R.drawable.ic_phone_manager_connect,
                    disableIcon = R.drawable.ic_phone_manager_connect_disable,
                    text = "进入设备"
                ),
                MenuStatusBean(
                    1,
                    icon = R.drawable.ic_phone_manager_renew,
                    disableIcon = R.drawable.ic_phone_manager_renew_disable,
                    text = activity.getString(R.string.menu_id_manager_renew)
                ),
                MenuStatusBean(
                    2,
                    icon = R.drawable.ic_phone_manager_modify_name,
                    disableIcon = R.drawable.ic_phone_manager_modify_name_disable,
                    text = "修改备注"
                ),
                MenuStatusBean(
                    3,
                    icon = R.drawable.ic_phone_manager_restart,
                    disableIcon = R.drawable.ic_phone_manager_restart_disable,
                    text = "重启设备"
                ),
                MenuStatusBean(
                    4,
                    icon = R.drawable.ic_phone_manager_reset,
                    disableIcon = R.drawable.ic_phone_manager_reset_disable,
                    text = "恢复出厂"
                ),
                MenuStatusBean(
                    5,
                    icon = R.drawable.ic_phone_manager_file_upload,
                    disableIcon = R.drawable.ic_phone_manager_file_upload_disable,
                    text = "文件上传"
                )
            ).apply {
                // Example: with loading false the list holds 0, 1, 2, 3, 4, 5, 7, so from the
                // seventh position on the list index no longer equals the entry's leading number.
                if (activity.loading) {
                    this.add(
                        MenuStatusBean(
                            6,
                            icon = R.drawable.ic_phone_manager_change,
                            disableIcon = R.drawable.ic_phone_manager_change_disable,
                            text = "更换设备"
                        )
                    )
                }
                // Added after the optional entry so that it always ends the list.
                this.add(
                    MenuStatusBean(
                        7,
                        icon = R.drawable.ic_phone_manager_auth,
                        disableIcon = R.drawable.ic_phone_manager_auth_disable,
                        text = "设备授权"
                    )
                )
            }
        )
    }

}
