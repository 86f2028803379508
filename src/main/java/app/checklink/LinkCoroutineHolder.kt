package app.checklink

import kotlinx.coroutines.CoroutineScope

/** The scope of PhoneCommandActivity's background list refresh; null while none runs. */
object LinkCoroutineHolder {
    var scope: CoroutineScope? = null
}
