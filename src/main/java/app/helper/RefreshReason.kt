/*
 * Labels why a refresh ran; every reason except AUTO_POLL sets forceScreenShot.
 */
package app.helper

enum class RefreshReason {
    INITIAL,          // 首次进入
    RESUME,
    USER,  // 手动刷新
    GROUP_CHANGED,
    AUTO_POLL,        // 定时刷新
    OPERATION_RESULT;

    val forceScreenShot get() = this != AUTO_POLL
}
