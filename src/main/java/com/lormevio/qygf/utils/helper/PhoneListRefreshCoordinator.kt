/*
 * Runs a suspend loader in step with the owner's lifecycle, so refreshes happen only while the
 * owner is resumed. A request made while paused is kept and replayed on resume. Each refresh,
 * pause and destroy increments a version counter. A finished job reports success or error, and
 * starts the PollScheduler job, only if its captured version is still current and the owner is
 * resumed, so late completions from superseded or paused work are ignored. AUTO_POLL requests
 * never preempt an active refresh and are never queued.
 */
package com.lormevio.qygf.utils.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.helper.PollScheduler
import app.helper.RefreshReason
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhoneListRefreshCoordinator(
    owner: LifecycleOwner,
    private val loader: suspend (RefreshReason) -> Unit,
    private val onStart: (RefreshReason) -> Unit = {},
    private val onError: (RefreshReason, Throwable) -> Unit = { _, _ -> },
    private val onSuccess: (RefreshReason) -> Unit = {}
) : DefaultLifecycleObserver {
    private val lifecycle: Lifecycle = owner.lifecycle
    private val scope = owner.lifecycleScope

    private var refreshJob: Job? = null
    private var loadJob: Job? = null
    private var pendingReason: RefreshReason? = null
    private var version: Long = 0
    internal var isResumed = false
    internal var hasRefreshedOnResume = false

    init {
        lifecycle.addObserver(this)
    }

    // 开始数据刷新（loader）
    fun refresh(reason: RefreshReason): Job? {
        // While not resumed, a non-poll reason overwrites any earlier pending one, so only the
        // last request is replayed by onResume. Poll ticks are simply dropped.
        if (!isResumed) {
            if (reason != RefreshReason.AUTO_POLL) {
                pendingReason = reason
            }
            return null
        }
        // A poll tick that arrives while a refresh is still running is skipped rather than
        // stacked.
        if (reason == RefreshReason.AUTO_POLL && refreshJob?.isActive == true) {
            return null
        }
        version += 1
        val requestVersion = version
        // Any other reason cancels the running refresh and the polling job, so the old load cannot
        // race the new one.
        if (reason != RefreshReason.AUTO_POLL) {
            loadJob?.cancel()
            loadJob = null
            refreshJob?.cancel()
        }
        val job = scope.launch {
            var succeeded = false
            try {
                onStart(reason)
                loader(reason)
                succeeded = true
                if (requestVersion == version) {
                    hasRefreshedOnResume = true
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (requestVersion == version) {
                    onError(reason, e)
                }
            } finally {
                // Example: refresh A captures version 1, then refresh B makes it 2. A's finally
                // sees 1 != 2 and neither calls onSuccess nor restarts polling.
                if (requestVersion == version && isResumed) {
                    if (succeeded) {
                        onSuccess(reason)
                    }
                    launchLoad()
                }
            }
        }
        refreshJob = job
        return job
    }

    // 开始轮询
    private fun launchLoad() {
        loadJob?.cancel()
        loadJob = scope.launch {
            PollScheduler.run(this@PhoneListRefreshCoordinator)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        version += 1
        isResumed = false
        loadJob?.cancel()
        refreshJob?.cancel()
        lifecycle.removeObserver(this)
    }

    // 暂停时停止刷新
    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
        loadJob?.cancel()
        loadJob = null
        version += 1
        refreshJob?.cancel()
        refreshJob = null
    }

    // 恢复时，重新启动刷新
    override fun onResume(owner: LifecycleOwner) {
        isResumed = true
        // A pending reason wins. Otherwise RESUME is used once a current refresh has succeeded,
        // and INITIAL before that.
        val reason = pendingReason ?: if (hasRefreshedOnResume) RefreshReason.RESUME else RefreshReason.INITIAL
        pendingReason = null
        refresh(reason)
    }
}
