// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the scope of scopeNet / scopeNetLife / scopeDialog.
package com.drake.net.scope

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidScope(lifecycleOwner, dispatcher)
