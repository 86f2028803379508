/*
 * Runnable that hides the loading layout of the NorriNia game screen when run.
 */
package app.phone

import app.phone2.hide
import com.lormevio.qygf.databinding.ActivityNorriNiaGameBinding

class NorriNiaLoadingHider(
    private val binding: ActivityNorriNiaGameBinding,
) : Runnable {
    override fun run() {
        binding.clLoading.hide()
    }
}
