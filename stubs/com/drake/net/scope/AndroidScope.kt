// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a coroutine scope that runs one block and then, on the main thread, its catch and finally blocks.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.utils.runMain
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * The scope ends when its block ends. A failure goes to the catch block, or without one to
 * [handleError]; cancelling (also by the destruction of [lifecycleOwner]) is not a failure.
 */
open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    private val job = SupervisorJob()

    // failures reach finish() through the job; this only keeps them from the thread's handler
    override val coroutineContext: CoroutineContext =
        dispatcher + job + CoroutineExceptionHandler { _, _ -> }

    private var catchBlock: (AndroidScope.(Throwable) -> Unit)? = null
    private var finallyBlock: (AndroidScope.(Throwable?) -> Unit)? = null

    private var lifecycle: Lifecycle? = null
    private val lifeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    init {
        if (lifecycleOwner != null) {
            runMain {
                val owned = lifecycleOwner.lifecycle
                if (owned.currentState == Lifecycle.State.DESTROYED) {
                    cancel()
                } else {
                    lifecycle = owned
                    owned.addObserver(lifeObserver)
                }
            }
        }
    }

    /** Runs [block] on [e] instead of [handleError]; the block runs on the main thread. */
    fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        catchBlock = block
        return this
    }

    /** Runs [block] once the scope ends, on the main thread: e is null on success. */
    fun finally(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope {
        finallyBlock = block
        return this
    }

    /** Passes [e] to NetConfig.errorHandler. */
    open fun handleError(e: Throwable) {
        NetConfig.errorHandler.onError(e)
    }

    /** Called on the main thread before the block starts. */
    internal open fun onStart() {}

    /** Called on the main thread once the block has ended, before catch and finally. */
    internal open fun onEnd(cause: Throwable?) {}

    internal fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        runMain { onStart() }
        val child = launch(block = block)
        job.complete()
        child.invokeOnCompletion { cause -> runMain { finish(cause) } }
        return this
    }

    private fun finish(cause: Throwable?) {
        lifecycle?.removeObserver(lifeObserver)
        lifecycle = null
        onEnd(cause)
        if (cause != null && cause !is CancellationException) {
            val block = catchBlock
            if (block != null) block(cause) else handleError(cause)
        }
        finallyBlock?.invoke(this, cause)
    }
}
