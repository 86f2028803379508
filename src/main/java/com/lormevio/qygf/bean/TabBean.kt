package com.lormevio.qygf.bean

import n3.TabItem

/**
 * Getters read the fields live, so later reassignments reach TabItem callers.
 */
class TabBean(
    var _title: String,
    var _tabUnSelectedIcon: Int = 0,
    var _tabSelectedIcon: Int = 0
) : TabItem {
    override val tabTitle: String
        get() = _title

    override val tabUnselectedIcon: Int
        get() = _tabUnSelectedIcon
    override val tabSelectedIcon: Int
        get() = _tabSelectedIcon

}
