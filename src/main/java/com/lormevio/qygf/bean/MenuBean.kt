/*
 * Menu entry with icon, label and an optional callback that gets the tapped view.
 */
package com.lormevio.qygf.bean

import android.view.View

data class MenuBean(var icon: Int, var text: String, var callBack: ((menu: View) -> Unit)? = null)
