/*
 * Keeps pending dialog tasks by priority so that only the highest-priority task gets its show
 * callback run.
 */
package app.helper

import com.lormevio.qygf.bean.DialogTask

object DialogTaskQueue {
    var tasks = ArrayList<DialogTask>()

    fun dismissByPriority(priority: Int) {

        val target = tasks.firstOrNull { it.priority == priority } ?: return
        tasks.remove(target)
        // After the removal, the highest remaining priority is shown; on a tie, the earliest task
        // in the list wins.
        tasks.maxByOrNull { it.priority }?.onShowCallback?.invoke()
    }


    fun attachShowCallback(priority: Int, onShow: () -> Unit) {
        val target = tasks.firstOrNull { it.priority == priority } ?: return
        target.onShowCallback = onShow
        // The callback runs at once only when no task has a strictly higher priority.
        if (tasks.firstOrNull { it.priority > priority } == null) {
            target.onShowCallback?.invoke()
        }
    }
}
