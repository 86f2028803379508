/*
 * Ticks the agree box and runs the action, but only while the fragment still has a view.
 */
package app.ui

class LoginPwdAgreeAction(private val fragment: LoginPwdFragment, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded && fragment.view != null) {
            fragment.binding!!.cpAgree.isChecked = true
            action()
        }
    }
}
