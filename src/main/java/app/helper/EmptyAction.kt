/*
 * A shared callback that does nothing, for places that need a () -> Unit.
 */
package app.helper

internal object EmptyAction : () -> Unit {
    override fun invoke() {

        // noop
    }
}
