/*
 * Callback that does nothing, for places that require a () -> Unit.
 */
package app.phone

/**
 * 空操作 Lambda（什么都不做）
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        return
    }
}
