/*
 * Int callback that ignores its value and does nothing.
 */
package app.phone

object IntIgnoreAction : (Int) -> Unit {

    override fun invoke(value: Int) {
    }
}
