// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// a SmartRefreshLayout that pages a BindingAdapter (refresh loads page startIndex, load-more the next
// page) and wraps its content (its single child) in a StateLayout for the loading / empty / error views.
package com.drake.brv

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /** The first page's index. */
        var startIndex = 1
    }

    /** The page being loaded: startIndex on a refresh, one more after each page addData adds. */
    var index: Int = startIndex

    /** The list addData fills; when null, the first RecyclerView inside the content. */
    @set:JvmName("putRv")
    var rv: RecyclerView? = null

    fun setRv(rv: RecyclerView?) {
        this.rv = rv
    }

    /** Empty layout of the content's StateLayout (View.NO_ID: StateConfig's). */
    @LayoutRes
    @set:JvmName("putEmptyLayout")
    var emptyLayout: Int = View.NO_ID
        set(value) {
            field = value
            stateLayout?.setEmptyLayout(value)
        }

    /** Loading layout of the content's StateLayout (View.NO_ID: StateConfig's). */
    @LayoutRes
    @set:JvmName("putLoadingLayout")
    var loadingLayout: Int = View.NO_ID
        set(value) {
            field = value
            stateLayout?.setLoadingLayout(value)
        }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayout = layout
    }

    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayout = layout
    }

    private var stateLayout: StateLayout? = null
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var emptyBlock: (View.(tag: Any?) -> Unit)? = null
    private var loadingBlock: (View.(tag: Any?) -> Unit)? = null
    private var loadingMore = false

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = reload()

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                refreshBlock?.invoke(this@PageRefreshLayout)
            }
        })
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        val state = StateLayout(context)
        if (content != null) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            state.setContent(content)
            addView(state, at, params)
        } else {
            addView(state, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (emptyLayout != View.NO_ID) state.setEmptyLayout(emptyLayout)
        if (loadingLayout != View.NO_ID) state.setLoadingLayout(loadingLayout)
        emptyBlock?.let { state.onEmpty(it) }
        loadingBlock?.let { state.onLoading(it) }
        state.onRefresh { reload() }
        stateLayout = state
        super.onFinishInflate()
    }

    /** The block that loads page [index]: run on refresh (index = startIndex) and on load-more. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { refreshBlock = block }

    /** Runs on the empty view each time it is shown. */
    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply {
        emptyBlock = block
        stateLayout?.onEmpty(block)
    }

    /** Runs on the loading view each time it is shown. */
    fun onLoading(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply {
        loadingBlock = block
        stateLayout?.onLoading(block)
    }

    /** Shows the loading view and, when [refresh], loads the first page. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) = onMain {
        val state = stateLayout
        if (state != null) state.showLoading(tag, silent = false, refresh = refresh) else if (refresh) reload()
    }

    /** Whether the first page is loading (a refresh not yet finished). */
    private var firstPageLoading = false

    /**
     * Loads the first page: behind the loading view if nothing was shown yet, else in place. While a
     * refresh runs, another is not started (as SmartRefreshLayout's autoRefresh while refreshing).
     */
    fun refreshing() = onMain {
        if (firstPageLoading) return@onMain
        stateLayout?.refreshing() ?: reload()
    }

    /** Loads the first page again, leaving the current view as it is. */
    fun refresh() = onMain { reload() }

    fun showContent() = onMain {
        stateLayout?.showContent()
        finishPage(success = true, noMoreData = null)
    }

    fun showEmpty() = onMain {
        stateLayout?.showEmpty()
        finishPage(success = true, noMoreData = true)
    }

    /** A failed load-more keeps the rows shown; a failed first page shows the error view. */
    fun showError() = onMain {
        if (!loadingMore) stateLayout?.showError()
        finishPage(success = false, noMoreData = null)
    }

    /**
     * Adds a loaded page: on page startIndex [data] replaces the models, else it is appended.
     * [hasMore] (asked after adding, before index moves on) says whether another page can load.
     * No rows at all shows the empty view.
     */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) = onMain {
        val list = rv ?: findRecyclerView(this)
            ?: throw IllegalStateException("PageRefreshLayout: no RecyclerView to add data to; set rv")
        val adapter = list.bindingAdapter
        if (index == startIndex) {
            adapter.setModels(data ?: ArrayList<Any?>())
        } else if (!data.isNullOrEmpty()) {
            val start = adapter.modelCount
            adapter.mutable.addAll(data)
            adapter.notifyItemRangeInserted(start, data.size)
        }
        val more = adapter.hasMore()
        index++
        if (adapter.modelCount == 0) {
            stateLayout?.showEmpty()
            finishPage(success = true, noMoreData = true)
        } else {
            stateLayout?.showContent()
            finishPage(success = true, noMoreData = !more)
        }
    }

    private fun reload() {
        index = startIndex
        loadingMore = false
        firstPageLoading = true
        refreshBlock?.invoke(this)
    }

    private fun finishPage(success: Boolean, noMoreData: Boolean?) {
        if (loadingMore) {
            finishLoadMore(0, success, noMoreData == true)
        } else {
            finishRefresh(0, success, noMoreData)
            firstPageLoading = false
        }
        loadingMore = false
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private inline fun onMain(crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else post { block() }
    }
}
