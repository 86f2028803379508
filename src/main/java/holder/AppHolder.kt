package holder

import android.app.Application
import app.settings.callback.ViewTarget

/**
 * The toast set-up (Toaster's static state): the application, the strategy bound to it and the view
 * style of the toasts. BasicApp fills it once; a full set-up is not done again.
 */
object AppHolder {
    @JvmStatic
    var application: Application? = null

    @JvmStatic
    var binder: ContextBinder? = null

    @JvmStatic
    var viewTarget: ViewTarget<*>? = null
}
