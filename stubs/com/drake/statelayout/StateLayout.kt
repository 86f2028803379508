// Stand-in for com.drake.statelayout (StateLayout 1.4.x), written for this project from its callers:
// a FrameLayout whose content (its child from XML) is swapped with a loading, empty or error layout.
package com.drake.statelayout

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class State { CONTENT, LOADING, EMPTY, ERROR }

    private var contentView: View? = null
    private val stateViews = HashMap<State, Pair<Int, View>>()

    /** Content or empty has been shown once: refreshing() then reloads without the loading layout. */
    private var loaded = false

    @LayoutRes
    private var emptyLayoutId = View.NO_ID

    @LayoutRes
    private var loadingLayoutId = View.NO_ID

    /** Error layout of this StateLayout; View.NO_ID falls back to StateConfig.errorLayout. */
    @LayoutRes
    var errorLayout: Int = View.NO_ID
        set(value) {
            field = value
            dropStateView(State.ERROR)
        }

    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null
    private var loadingBlock: (View.(tag: Any?) -> Unit)? = null
    private var emptyBlock: (View.(tag: Any?) -> Unit)? = null
    private var errorBlock: (View.(tag: Any?) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
    }

    /** Makes [view] the content (used when a StateLayout is created in code around a view). */
    internal fun setContent(view: View) {
        contentView?.let { removeView(it) }
        contentView = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayoutId = layout
        dropStateView(State.EMPTY)
    }

    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayoutId = layout
        dropStateView(State.LOADING)
    }

    /** Block run by showLoading(refresh = true), refreshing(), refresh() and the retry views. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout = apply { refreshBlock = block }

    /** Runs on the loading view each time it is shown (instead of StateConfig's onLoading). */
    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout = apply { loadingBlock = block }

    /** Runs on the empty view each time it is shown. */
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout = apply { emptyBlock = block }

    /** Runs on the error view each time it is shown. */
    fun onError(block: View.(tag: Any?) -> Unit): StateLayout = apply { errorBlock = block }

    /** Shows the loading layout (unless [silent]) and, when [refresh], runs the onRefresh block. */
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(State.LOADING, tag)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showContent() = show(State.CONTENT, null)

    fun showEmpty(tag: Any? = null) = show(State.EMPTY, tag)

    fun showError(tag: Any? = null) = show(State.ERROR, tag)

    /** Reloads: behind the loading layout the first time, silently once content or empty was shown. */
    fun refreshing(tag: Any? = null) = showLoading(tag, silent = loaded, refresh = true)

    /** Runs the onRefresh block again, leaving the current view as it is. */
    fun refresh() {
        refreshBlock?.invoke(this, null)
    }

    private fun show(target: State, tag: Any?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { show(target, tag) }
            return
        }
        val view = if (target == State.CONTENT) contentView else stateView(target)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        if (target == State.CONTENT || target == State.EMPTY) loaded = true
        if (view == null) return
        when (target) {
            State.LOADING -> (loadingBlock ?: StateConfig.loadingBlock)?.invoke(view, tag)
            State.EMPTY -> emptyBlock?.invoke(view, tag)
            State.ERROR -> errorBlock?.invoke(view, tag)
            State.CONTENT -> Unit
        }
    }

    private fun layoutOf(state: State): Int = when (state) {
        State.LOADING -> loadingLayoutId.takeIf { it != View.NO_ID } ?: StateConfig.loadingLayout
        State.EMPTY -> emptyLayoutId.takeIf { it != View.NO_ID } ?: StateConfig.emptyLayout
        State.ERROR -> errorLayout.takeIf { it != View.NO_ID } ?: StateConfig.errorLayout
        State.CONTENT -> View.NO_ID
    }

    private fun stateView(state: State): View? {
        val layout = layoutOf(state)
        stateViews[state]?.let { (id, view) -> if (id == layout) return view else dropStateView(state) }
        if (layout == View.NO_ID || layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (state == State.EMPTY || state == State.ERROR) {
            for (id in StateConfig.retryIdList) {
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        addView(view)
        stateViews[state] = layout to view
        return view
    }

    private fun dropStateView(state: State) {
        // the replacement is inflated the next time the state is shown
        stateViews.remove(state)?.let { (_, view) -> removeView(view) }
    }
}
