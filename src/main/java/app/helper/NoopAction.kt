/*
 * A do-nothing () -> Unit, passed where a callback is required but unused.
 */
package app.helper

internal object NoopAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
