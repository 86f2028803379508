/*
 * Contract for being told that the menu item at a position changed.
 */
package app.ui

interface ItemUpdateCallback {
    fun onItemUpdate(position: Int, menuItem: MenuItem)
}
