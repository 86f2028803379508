/*
 * Each time the list comes to rest in SCROLL_STATE_IDLE while the host's displayModel is nonzero,
 * it asks the host PhoneMainFragment for a delayed refresh, passing false. Every other scroll
 * state is ignored.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * 事件：RecyclerView 滚动状态变化。
 * 使用方式：
 *  - onScrollStateChanged：滚动停止且显示模式不为 0 时触发刷新
 * 参数含义：
 *  - recyclerView：当前列表视图
 *  - newState：滚动状态
 */
class PageScrollListener(
    private val host: PhoneMainFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (host.displayModel != 0) {
                host.scheduleDelayedRefresh(false)
            }
        }
    }
}
