package holder

import android.app.Application

/**
 * The toast strategy (Toaster's ToastStrategy): bound to the application it shows toasts for.
 */
class ContextBinder {
    var application: Application? = null
}
