// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// thread switching helpers (withMain / withIO / withDefault / runMain).
package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

/** Runs [block] now on the main thread, or posts it there from any other thread. */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(MainRunnable(block))
    }
}

/** The posted body of runMain (R8 name SuspendKt.a, which the project's Java code calls). */
fun a(block: () -> Unit) {
    block()
}

private class MainRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = a(block)
}
