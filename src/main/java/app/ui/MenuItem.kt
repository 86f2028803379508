/*
 * Describes a menu entry: its text, icon resource, mutable checked state and string id.
 */
package app.ui

interface MenuItem {
    val menuText: String
    val menuIconResId: Int
    var menuIsChecked: Boolean
    val menuId: String
}
