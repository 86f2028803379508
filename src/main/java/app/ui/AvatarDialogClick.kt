package app.ui

import android.view.View

/**
 * The Mine tab's invite button: opens the invite dialog (poster and link tabs).
 */
internal class AvatarDialogClick(private val fragment: MineFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        InviteDialog().show(fragment.childFragmentManager, "InviteDialog")
    }
}
