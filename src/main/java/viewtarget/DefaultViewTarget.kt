package viewtarget

import android.widget.TextView
import app.settings.callback.ViewTarget

/**
 * The default toast style (Toaster's BlackToastStyle): a text view, used when no style was set.
 */
class DefaultViewTarget : ViewTarget<TextView>
