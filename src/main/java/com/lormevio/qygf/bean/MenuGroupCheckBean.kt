/*
 * Group filter entry exposed through the MenuItem interface, whose properties read and write this
 * bean's own id, text and isChecked.
 */
package com.lormevio.qygf.bean

import app.ui.MenuItem

data class MenuGroupCheckBean(
    var num: Int, var text: String, var id: String,
    var isChecked: Boolean = false
) : MenuItem {
    /**
     * For text "A" and num 3 this yields "A(3)".
     */
    val groupNameWithNum: String
        get() = text + "(" + num + ")"

    companion object {
        const val MENU_CHECK_GROUP_MANAGER: String = "menu_check_group_manager"
        const val MENU_CHECK_GROUP_AUTH_ID: String = "-99"
        const val MENU_CHECK_GROUP_ALL: String = ""
        const val MENU_CHECK_GROUP_GROUP: String = "3"
        const val MENU_GROUP_NAME_ALL: String = "所有设备"
    }

    override val menuId: String
        get() = id

    /**
     * Group entries have no icon, so this is always 0.
     */
    override val menuIconResId: Int
        get() = 0

    /**
     * Writes go to isChecked, so both views of the state stay the same.
     */
    override var menuIsChecked: Boolean
        get() = isChecked
        set(checked) {
            this.isChecked = checked
        }

    override val menuText: String
        get() = text
}
