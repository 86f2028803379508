package app.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One screen's link to [PhoneScreenShotRepository]. While enabled (the screen is resumed) it
 * passes screenshot requests on and hands the codes of the last request whose new screenshot has
 * arrived back to that request's callback.
 */
class PhoneScreenShotRequestController(private val owner: LifecycleOwner) {

    private var enabled = false
    private var requestedCodes: Set<String> = emptySet()
    private var onResult: ((Set<String>, LoadMode) -> Unit)? = null
    private var collectJob: Job? = null

    fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) return
        this.enabled = enabled
        collectJob?.cancel()
        collectJob = null
        if (enabled) {
            collectJob = owner.lifecycleScope.launch {
                PhoneScreenShotRepository.resultFlow.collect { codes ->
                    val changed = codes.filterTo(HashSet()) { it in requestedCodes }
                    if (changed.isNotEmpty()) {
                        onResult?.invoke(changed, LoadMode.REMOTE)
                    }
                }
            }
        }
    }

    fun setActive(active: Boolean) = setEnabled(active)

    /**
     * Replaces the codes and callback of the previous request. Codes with a cached screenshot are
     * drawn from the cache at once; new screenshots are asked for all codes ([force]: even if one
     * was taken recently). Ignored while disabled.
     */
    fun requestScreenShots(
        codes: List<String>,
        force: Boolean,
        onResult: (Set<String>, LoadMode) -> Unit
    ) {
        if (!enabled) return
        requestedCodes = codes.toSet()
        this.onResult = onResult
        val cached = codes.filterTo(HashSet()) { ScreenShotCache.getTaskByCode(it) != null }
        if (cached.isNotEmpty()) {
            onResult(cached, LoadMode.CACHE)
        }
        PhoneScreenShotRepository.request(codes, force)
    }
}
