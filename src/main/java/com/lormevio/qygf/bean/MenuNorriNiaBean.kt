package com.lormevio.qygf.bean

data class MenuNorriNiaBean(
    var menuId: Int,//对应的id
    var text: String,//文本
    var iconUnChecked: Int,//未选中时的图标
    var iconChecked: Int = iconUnChecked,//选中时的图标
) {
    /**
     * Ids run from 0 to 9 and must stay distinct.
     */
    companion object {
        const val PHONE_MENU_SWITCH: Int = 0 //切换云端手机
        const val PHONE_MENU_HOME: Int = 1 //回到主页
        const val PHONE_MENU_NAV: Int = 2 //后退
        const val PHONE_MENU_SOUND: Int = 3 //音量
        const val PHONE_MENU_INPUT: Int = 4 //输入
        const val PHONE_MENU_FILE: Int = 5 //文件
        const val PHONE_MENU_CLIP: Int = 6 //剪切
        const val PHONE_MENU_RESTART: Int = 7 //重启
        const val PHONE_MENU_PRO: Int = 8 //投屏
        const val PHONE_MENU_QUIT: Int = 9 //退出
    }
}
