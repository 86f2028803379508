/*
 * Batches screenshot requests for device codes, submits one screenshot task per batch, then polls
 * for results at growing delays and publishes each set of newly succeeded codes on resultFlow.
 * request merges calls into pendingRequest and pokes a conflated channel; the collector launched
 * in init takes that request and awaits requestScreenshotTasks before reading the next signal.
 * Per-device state in deviceStates decides which codes are skipped as busy, backing off or
 * recently captured. A request whose accountGeneration differs from generation is dropped, and
 * after such a change its results and state updates are ignored.
 */
package app.helper

import android.os.SystemClock
import android.util.Log
import app.phone2.phoneScreenShotQueryFetcher
import app.phone2.PhoneScreenshotTask
import com.lormevio.qygf.bean.res.PhoneTaskResult
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asSharedFlow

object PhoneScreenShotRepository {
    /**
     * Times are elapsedRealtime milliseconds; lastSuccessAt of 0 means the device has not
     * succeeded yet.
     */
    private data class DeviceRequestState(
        var inFlight: Boolean = false,
        var lastSuccessAt: Long = 0L,
        var lastSuccessRequestStartedAt: Long = 0L,
        var nextRetryAt: Long = 0L
    )

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope and with it the
     * collector loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    // 合并信号：多次触发只保留一次，实际请求内容取自 pendingRequest
    private val pendingRequestSignal = Channel<Unit>(Channel.CONFLATED)
    private var pendingRequest: PhoneScreenShotPendingRequest? = null
    private val deviceStates = mutableMapOf<String, DeviceRequestState>()

    // 每轮查询中截图成功的设备码集合
    private val _resultFlow = MutableSharedFlow<Set<String>>(
        extraBufferCapacity = 16
    )
    val resultFlow: SharedFlow<Set<String>> = _resultFlow.asSharedFlow()
    /**
     * Compared with each request's accountGeneration, which request stamps from this value.
     */
    private var generation = 0L
    private var sequence = 0L

    init {
        scope.launch {
            for (signal in pendingRequestSignal) {
                // A conflated signal can outlive the request it announced, so a null here just
                // waits for the next one; clearing before the call lets new calls start a fresh
                // batch.
                val request = pendingRequest ?: continue
                pendingRequest = null
                requestScreenshotTasks(request)
            }
        }
    }

    /**
     * Queues screenshots for [phoneCodes] (PhoneScreenShotRequestController's entry). Calls made
     * before the queue is read merge into one request; with [force] the codes count as forced
     * from now on.
     */
    fun request(phoneCodes: List<String>, force: Boolean) {
        if (phoneCodes.isEmpty()) return
        val now = SystemClock.elapsedRealtime()
        // Merges only with a pending request of the current generation. Example: pending [A,B]
        // forced {A:100}, then request([B,C], true) at 200 gives [A,B,C] and forced
        // {A:100,B:200,C:200}, since the map sum keeps the later time for B.
        val previous = pendingRequest?.takeIf { it.accountGeneration == generation }
        val codes = (previous?.phoneCodes.orEmpty() + phoneCodes).distinct()
        val forced = previous?.forceRequestedAt.orEmpty() +
            if (force) phoneCodes.associateWith { now } else emptyMap()
        pendingRequest = PhoneScreenShotPendingRequest(generation, codes, forced)
        pendingRequestSignal.trySend(Unit)
    }

    suspend fun requestScreenshotTasks(request: PhoneScreenShotPendingRequest) {
        // 账号代次已变化的请求直接丢弃
        if (request.accountGeneration != generation) return
        val now = SystemClock.elapsedRealtime()
        // Example with a last success at 50_000: now 55_000 gives a gap of 5_000, inside the
        // window, so the code is skipped unless a force is newer than that success's request
        // start; at 61_000 it is taken.
        val targets = request.phoneCodes.filter { code ->
            // 同一设备有任务在飞、仍在退避期或 10 秒内刚成功过时略过；强制请求晚于上次成功请求时除外。
            val state = deviceStates.getOrPut(code) { DeviceRequestState() }
            val forceRequestedAt = request.forceRequestedAt[code]
            val forceAvailable = forceRequestedAt != null
            val thresholdAt = forceRequestedAt ?: 0L
            if (state.inFlight || now < state.nextRetryAt) {
                false
            } else if (state.lastSuccessAt == 0L) {
                true
            } else if (forceAvailable && state.lastSuccessRequestStartedAt < thresholdAt) {
                true
            } else {
                state.lastSuccessAt <= 0L || (now - state.lastSuccessAt) !in 0L until 10_000L
            }
        }
        if (targets.isEmpty()) return
        // Set before the first suspension so that overlapping calls see these devices as busy.
        targets.forEach { code -> deviceStates.getValue(code).inFlight = true }
        var remainingCodes = targets
        val requestStartedAt = SystemClock.elapsedRealtime()
        val taskId = ++sequence
        // Polls 1, 2 and 4 seconds apart, about 7 seconds after submission in all.
        val delays = longArrayOf(1_000L, 2_000L, 4_000L)
        try {
            PhoneScreenshotTask.submit(targets)
            for (delayMs in delays) {
                if (remainingCodes.isEmpty() || request.accountGeneration != generation) break
                kotlinx.coroutines.delay(delayMs)
                // Generation is checked again after every suspension, because it can change while
                // waiting.
                if (request.accountGeneration != generation) return
                val results: List<PhoneTaskResult> = scope.phoneScreenShotQueryFetcher(remainingCodes)
                if (request.accountGeneration != generation) return
                val matched = results.filter { result ->
                    var code = result.instanceCode
                    if (code.isEmpty()) {
                        code = result.instanceId
                    }
                    remainingCodes.contains(code)
                }
                val succeededCodes = ScreenShotCache.collectInstanceCodes(matched, System.currentTimeMillis())
                succeededCodes.forEach { code ->
                    val state = deviceStates.getValue(code)
                    state.lastSuccessAt = SystemClock.elapsedRealtime()
                    // Storing the start time lets a later force override the 10-second window only
                    // when it was issued after this request began.
                    state.lastSuccessRequestStartedAt = requestStartedAt
                    state.nextRetryAt = 0L
                }
                remainingCodes = remainingCodes.filter { code -> !succeededCodes.contains(code) }
                if (succeededCodes.isNotEmpty()) {
                    _resultFlow.emit(succeededCodes)
                }
            }
            // Codes still missing after the last poll wait 10 seconds before another try.
            if (request.accountGeneration == generation) {
                remainingCodes.forEach { code ->
                    deviceStates.getValue(code).nextRetryAt =
                        SystemClock.elapsedRealtime() + 10_000L
                }
            }
        } catch (error: CancellationException) {
            // Rethrown so cancellation is not swallowed by the Throwable handler below.
            throw error
        } catch (error: Throwable) {
            // Any other failure backs off every target for 15 seconds, including codes that
            // already succeeded.
            if (request.accountGeneration == generation) {
                targets.forEach { code ->
                    deviceStates.getValue(code).nextRetryAt =
                        SystemClock.elapsedRealtime() + 15_000L
                }
            }
            Log.w("PhoneScreenShotRepo", "截图任务失败，设备数=" + targets.size, error)
        } finally {
            // inFlight is cleared only while the generation still matches.
            if (request.accountGeneration == generation) {
                targets.forEach { code ->
                    deviceStates[code]?.inFlight = false
                }
            }
        }
    }
}
