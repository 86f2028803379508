/*
 * Holds one menu entry: its numeric id, an icon value for the normal and the disabled state, and
 * its label text.
 */
package com.lormevio.qygf.bean

data class MenuStatusBean(
    var menuId: Int, var icon: Int, var disableIcon: Int, var text: String
) {
    /**
     * Menu ids run from 0 to 7, one per entry.
     */
    companion object {
        const val MENU_ID_MANAGER_CONNECT = 0
        const val MENU_ID_MANAGER_RENEW = 1
        const val MENU_ID_MANAGER_NAME_MODIFY = 2
        const val MENU_ID_MANAGER_RESTART = 3
        const val MENU_ID_MANAGER_RESET = 4
        const val MENU_ID_MANAGER_FILE_UPLOAD = 5
        const val MENU_ID_MANAGER_CHANGE = 6
        const val MENU_ID_MANAGER_AUTH = 7
    }
}
