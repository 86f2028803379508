/*
 * Holds one popup menu item's id, label, icon and mutable checked flag.
 */
package app.ui

data class PopMenuItemImpl(
    override val menuId: String,
    override val menuText: String,
    override val menuIconResId: Int,
    override var menuIsChecked: Boolean, // 是否选中
) : MenuItem
