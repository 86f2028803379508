/*
 * Gathers the server endpoint paths as compile-time constants in one object, grouped by feature.
 * Two base addresses come first, and every other entry is a path fragment to be joined to a base.
 * Because const val values are inlined wherever they are read, a changed path takes effect only in
 * code that is recompiled against it.
 */
package com.lormevio.qygf.net.api

object ServerApi {

    /**
     * Ends with a slash, so a fragment without a leading slash joins it with exactly one slash
     * between them. WEB_HOST is a separate constant holding the same address, so changing one
     * leaves the other as it is.
     */
    const val HOST = "https://server.example/"

    // 网页
    const val WEB_HOST = "https://server.example/"

    /**
     * Most fragments have the form group/action. Entries that share a first segment, such as
     * index/ here and for the heartbeat and update paths, belong to the same group, wherever they
     * sit in this object.
     */
    const val GET_PROTOCOL = "index/get-protocol"

    /** 上报在线状态 */
    const val APP_HEART_BEAT = "index/heartbeat"

    // 应用更新
    const val APP_UPDATE = "index/app-renew"

    // 登录请求
    const val LOGIN_PWD = "login/password-login"
    const val LOGIN_ONE_KEY = "login/get-mobile-login"
    const val LOGIN_VERIFY_CODE = "login/phone-code-login"

    /**
     * 发送验证码
     */
    const val LOGIN_SEND_CODE = "index/send-phone-code"
    const val LOGIN_LOGOUT = "login/logout-login"

    /**
     * 刷新Token
     */
    const val LOGIN_REFRESH_TOKEN = "login/new-refresh-token"
    /**
     * These sit under user/ and login/ although they are listed with the login entries. The prefix
     * in the string decides the path, not the grouping here.
     */
    const val SAVE_USER_DATA = "user/save-user-data"
    const val LOGIN_PWD_RESET = "user/setting-pass"
    const val LOGIN_PWD_CODE = "login/password-code"
    // 微信 绑定手机号
    const val LOGIN_WX_BIND_PHONE = "wxapi/wx-bind-phone"
    // 微信 相关
    const val GET_WX_NOTICE_PLAT_LIST = "wxapi/get-plat-list"
    const val WX_BIND = "wxapi/wx-bind"
    // 微信登录
    const val LOGIN_WX_LOGIN = "login/wx-login"
    // 获取微信绑定状态
    const val GET_WX_BIND_STATUS = "wxapi/get-bind-status"

    /**
     * 设备列表
     */
    const val PHONE_LIST = "order/customer-instance-data"

    /**
     * The device actions that follow mostly use the order/ prefix, including reset, cache
     * clearing, restart and ordering.
     */
    const val PHONE_POOL_LIST = "order/get-pool-list"
    const val PHONE_RESET = "order/resetting-device"
    const val PHONE_CACHE_CLEAR = "order/new-clear-cache"
    const val PHONE_CACHE_CLEAR_RESULT = "order/get-clear-cache-task"
    const val PHONE_RESTART = "order/restart-device"
    const val PHONE_CONTROL_TIME = "order/save-control-time"
    const val PHONE_MAKE_ORDER = "order/make-order"
    /**
     * 设备激活
     */
    const val PHONE_ACTIVE = "order/activation-instance"
    const val PHONE_GET_SERVER_TOKEN = "order/get-service-token"
    // 设备详情
    const val PHONE_INFO = "authorizeapi/authorize-instance-detail"
    const val PHONE_FIRST_ORDER = "user/first-order"
    // 云手机商品
    const val PHONE_GOODS = "goods/get-yun-goods"
    const val PHONE_SALE_BANNER = "goods/get-yun-detail"
    const val PHONE_CHANGE = "order/customer-change-bind"
    const val PHONE_CHANGE_STATUE = "order/change-bind-switch"
    // 同步换绑
    const val PHONE_CHANGE_WITH_DATA = "order/sync-change"
    // 批量修改名字
    const val PHONE_BATCH_MODIFY_NAME = "/order/batch-save-instance-notes"
    const val PHONE_MODIFY_NAME = "order/save-instance-notes"
    const val PHONE_BATCH_MAKE_ORDER = "order/batch-make-order"
    const val PHONE_FILE_UPLOAD = "order/instance-upload"
    const val GET_SERVER_ROOM_LIST = "order/change-machine-room-list"

    const val PHONE_LEVEL_UP_MAKE_ORDER = "order/make-up-instance"
    const val PHONE_ORDER_UPGRADE_LIST = "order/up-order-list"
    const val PHONE_ORDER_UPGRADE_CANCEL = "order/cancel-up-instance"
    const val PHONE_TASK_RESULT = "order/get-instance-task-status"
    const val PHONE_SCREEN_SHOT = "order/screenshot"
    const val PHONE_GRADE_LIST = "order/grade-list"
    const val PHONE_SCREEN_SHOT_RESULT = "order/get-screenshot"
    const val PHONE_GROUP_LIST = "user/user-group-list"
    const val PHONE_GROUP_MODIFY = "user/save-user-group"
    const val PHONE_GROUP_DELETE = "user/delete-user-group"
    const val PHONE_GROUP_BATCH_SAVE = "user/batch-save-user-group"
    const val PHONE_ORDER_LIST = "order/order-list"
    const val PHONE_ORDER_DETAIL = "order/order-detail"
    const val PHONE_ORDER_CANCEL = "order/cancel-order"
    // 获取订单支付方式
    const val PAY_TYPE = "pay/pay-type"
    /**
     * The pay-status check and the pay action use store/, while PAY_TYPE above uses pay/.
     */
    const val PHONE_ORDER_PAY_STATUS_CHECK = "store/check-order-pay"
    const val PHONE_ORDER_PAY = "store/pay"
    const val AUTH_PHONE = "authorizeapi/authorize"
    // 批量管理
    const val PHONE_BATCH_APP_OPERATION = "appoperation/operate-app"
    const val PHONE_BATCH_APP_LIST = "appoperation/app-list"

    const val AUTH_PHONE_ACTION = "authorizeapi/save-authorize"
    /**
     * 取消授权
     */
    const val AUTH_PHONE_CANCEL = "authorizeapi/cancel-authorize"
    // 授权列表
    const val AUTH_LIST = "authorizeapi/list"
    /**
     * Begins with a slash as well. Resolved against HOST, it resolves exactly as it would without
     * the slash.
     */
    const val MINE_GET_UPLOAD_DATA = "/upload/get-upload-data"
    // 授权独立密码设置
    const val AUTH_PWD_STATUS = "authorizeapi/authorize-password-switch"
    const val AUTH_PWD_SUBMIT = "authorizeapi/set-authorize-password"

    /**
     * Both index/ entries sit apart from the user/first-order and goods/ paths that carry similar
     * names.
     */
    const val FIRST_ORDER_NUM = "index/get-first-order-num"
    const val PHONE_GOODS_OPEN_URL = "index/get-open-url"

    // CDK
    const val PHONE_CDK_VERIFY = "order/judge-use-cdk"
    const val PHONE_CDK_USE = "user/use-cdk"
    const val PHONE_CDK_RECORD = "user/get-cdk-log"
    const val PHONE_CDK_BATCH_USE = "order/batch-use-cdk"

    // 游戏开服表
    const val GAME_DETAIL_SERVER_LIST = "/game/open-server-list"

    // 游戏相关
    const val GAME_RECOMMEND_BANNER = "game/get-banner"
    const val GAME_RECOMMEND_TAB = "game/version-list"
    const val GAME_RECOMMEND_TAB_LIST = "game/version-game"
    const val GAME_CATEGORY_LIST = "game/type-list"
    const val GAME_CATEGORY_GAME_LIST = "game/type-game"
    const val GAME_SEARCH = "game/search-game"
    const val GAME_SEARCH_HISTORY = "game/search-log"
    const val GAME_SEARCH_CLEAR = "game/del-search-log"
    const val GAME_DETAIL = "game/game-detail"
    const val GAME_MINE_GET = "game/get-game-log"
    const val GAME_MINE_DELETE = "game/del-game-log"
    const val GAME_EVENT_POST = "game/set-game-log"
    /**
     * Shares its action with the wxapi/, assistant/ and smallgame/ variants but is a separate
     * path.
     */
    const val GAME_CHANNEL_BANED = "game/get-plat-list"

    // 首页弹窗广告
    const val HOME_POP_AD = "index/popop-ad"

    // 签到相关
    const val SIGN_STATUS = "signin/get-status"
    const val SIGN_IN_DETAIL = "signin/get-index"
    const val SIGN_IN_REQ = "signin/set-sign-in"
    const val SIGN_IN_REWARD = "signin/reward"

    // 开屏广告
    const val AD_OPEN = "index/open-ad"
    // 行为统计
    const val APP_EVENT_ACTIVE = "index/behavior-up"

    // 商城
    const val MALL_GOODS_LIST = "assistant/goods-index"
    const val MALL_GOODS_BANNER = "assistant/get-banner"
    const val MALL_GOODS_MAKE_ORDER = "assistant/goods-make-order"
    const val MALL_GOODS_OPTIONS = "assistant/get-goods-specifications"
    const val MALL_GOODS_ORDER_DETAIL = "assistant/order-detail"
    /**
     * Another get-plat-list path, distinct from the game/ and smallgame/ ones.
     */
    const val MALL_BLACK_LIST = "assistant/get-plat-list"

    // 小游戏
    const val GAME_WEB_HOT_LIST = "smallgame/get-game-list" // 获取热门游戏列表
    const val GAME_WEB_TOP_BANNER = "smallgame/get-banner" // 获取顶部banner
    /**
     * The smallgame/ group reuses several action names from game/, for example version-game and
     * set-game-log. The prefix alone tells them apart.
     */
    const val GAME_WEB_All = "smallgame/version-data" // 获取所有游戏
    const val GAME_WEB_AREA_LIST = "smallgame/version-game" // 获取单个区服列表
    const val GAME_WEB_ACTION = "smallgame/set-game-log" // 点击游戏log
    const val GAME_WEB_MINE = "smallgame/get-game-log" // 我的游戏列表
    const val GAME_WEB_CHANNEL_BANED = "smallgame/get-plat-list" // 获取禁用游戏列表

    // 用户认证
    const val USER_CERTIFICATION = "user/certification"

    // 自定义分享图片
    const val INVITE_BANNER = "user/user-invite-photo"

    // 上传记录
    const val POST_UPLOAD_RECORD = "upload/set-upload-log"
    const val GET_UPLOAD_RECORD = "upload/customer-log"
    const val DELETE_UPLOAD_RECORD = "upload/del-upload-log"
    const val MINE_GET_USER_DATA = "user/get-user-data"

    const val MINE_AVATAR_LIST = "user/head-list"
    const val MINE_AVATAR_UPLOAD = "user/customer-avatar"

    /**
     * 设备管理
     */
    const val DEVICE_MANEGE_LIST = "authorizeapi/device-list"
    const val DEVICE_MANEGE_DELETE = "user/device-out"

    // 设备运行异常反馈
    const val PHONE_ERROR_UPLOAD = "detect/abnormal-log"

    // 图片
    const val IMAGE_UPLOAD = "index/upload-img"

    // 修改手机号
    const val SETTING_PHONE_ORIGIN_VERIFY = "user/original-phone-code"
    /**
     * Pairs with the verification entry above, which is also under user/.
     */
    const val SETTING_PHONE_UPDATE = "user/change-phone"

    // 注销账号
    const val SETTING_LOGOFF = "user/user-logoff-create"
    const val SETTING_LOGOFF_CANCEL = "user/user-logoff-cancel"

    // 客服设置
    const val MINE_SERVICE_SETTING = "index/merchant-setting"

    /**
     * Both message entries use the mail/ prefix.
     */
    const val MINE_MSG_LIST = "mail/notify-list"
    const val MINE_MSG_DETAIL = "mail/notify-detail"

    // log 上报
    const val POST_CONNECT_LOG = "order/stream-pushing"

    // 新发现
    const val DISCOVER_CATEGORY = "detect/category"
    const val DISCOVER_BANNER = "detect/get-banner"
    const val DISCOVER_ARTICLE_LIST = "detect/index"

    /**
     * The discover entries use the detect/ prefix, shared with PHONE_ERROR_UPLOAD above.
     */
    const val DISCOVER_ARTICLE_DETAIL = "detect/detail"

    //邀请相关
    const val INVITE_MSG = "invite/index"
    const val INVITE_STATUS = "invite/activity-status"
    const val INVITE_LINK = "invite/invite-url"
    // 福利大厅
    const val GAME_WELFARE_MINE = "game/my-gift"
    /**
     * The welfare entries reuse the game/ prefix of the game group above.
     */
    const val GAME_WELFARE_RECEIVE = "game/get-gift-cdk"


}
