/*
 * Runs submitted lambdas on a shared cached thread pool, which creates threads on demand and
 * reuses idle ones. It returns a Future for each task.
 */
package app.ui2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskExecutor {
    private val cachedPool: ExecutorService = Executors.newCachedThreadPool()
    private val singlePool: ExecutorService = Executors.newSingleThreadExecutor()
    fun submitTask(task: () -> Any?): Future<*> {
        return cachedPool.submit(task)
    }
}
