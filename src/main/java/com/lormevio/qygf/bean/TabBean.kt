package com.lormevio.qygf.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Getters read the fields live, so later reassignments reach CustomTabEntity callers.
 */
class TabBean(
    var _title: String,
    var _tabUnSelectedIcon: Int = 0,
    var _tabSelectedIcon: Int = 0
) : CustomTabEntity {
    override fun getTabTitle(): String = _title

    override fun getTabUnselectedIcon(): Int = _tabUnSelectedIcon
    override fun getTabSelectedIcon(): Int = _tabSelectedIcon

}
