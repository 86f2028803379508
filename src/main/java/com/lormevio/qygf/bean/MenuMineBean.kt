package com.lormevio.qygf.bean

/**
 * menuId holds one of the MENU_ID_ constants below; tagIcon 0 means no tag icon is shown.
 */
data class MenuMineBean(
    var menuId: Int,//对应的id
    var icon: Int,//菜单图标
    var text: String,//文本
    var tagIcon: Int = 0,//是否有tag图标
) {
    /**
     * Ids run from 0 to 14 and must stay distinct; a new menu would take 15.
     */
    companion object {
        const val MENU_ID_PHONE_GOODS: Int = 0 //云手机商品列表
        const val MENU_ID_PHONE_RENEW: Int = 1 //云手机商品续费
        const val MENU_ID_ORDER_LIST: Int = 2 //订单列表
        const val MENU_ID_PHONE_MANAGER: Int = 3 //我的云手机
        const val MENU_ID_PHONE_SETTING: Int = 4 //云手机设置
        const val MENU_ID_PHONE_CDK: Int = 5 //使用CDK
        const val MENU_ID_TOOLS_MALL: Int = 6 //工具商城
        const val MENU_ID_SIGN_IN: Int = 7 //每日签到
        const val MENU_ID_GAME_MINE: Int = 8 //游戏仓库
        const val MENU_ID_GAME_WELFARE: Int = 9 //Card福利
        const val MENU_ID_PHONE_AUTHORIZE: Int = 10 //云手机授权
        const val MENU_ID_WECHAT: Int = 11 //公众号
        const val MENU_ID_FILE_UPLOAD: Int = 12 //文件上传
        const val MENU_ID_PHONE_CACHE_CLEAR: Int = 13 // 云手机缓存清除菜单
        const val MENU_ID_PHONE_NET_CHECK: Int = 14 // 云手机网络延迟检测菜单
    }

}
